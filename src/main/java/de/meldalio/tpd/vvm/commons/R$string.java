/*
 * Holds the integer ids of string resources, which Context.getString and related Android calls
 * turn into text for the current configuration; the date formatter reads language_code and the
 * voicemail patterns through them. Each id is a public static final int with a literal value, so
 * Java copies the number into every class that reads it at compile time, and a changed value
 * reaches those callers only after they are recompiled. Fields are declared in ASCII name order,
 * upper case before lower case, so neighbours in the source are not always neighbours in value.
 */
package de.meldalio.tpd.vvm.commons;

public final class R$string {
	/**
	 * The upper-case message ids fill one unbroken range from 2131230764 to 2131230871, and each
	 * _text id is immediately followed by its _title twin exactly one higher.
	 */
	public static final int APP_FUNCTION_NOT_POSSIBLE_text = 2131230764;
	public static final int APP_FUNCTION_NOT_POSSIBLE_title = 2131230765;
	public static final int APP_GET_FROM_STORE_text = 2131230766;
	public static final int APP_GET_FROM_STORE_title = 2131230767;
	public static final int APP_LOAD_ERROR_text = 2131230768;
	public static final int APP_LOAD_ERROR_title = 2131230769;
	public static final int APP_LOAD_NETWORK_ERROR_text = 2131230770;
	public static final int APP_LOAD_NETWORK_ERROR_title = 2131230771;
	public static final int APP_OPEN_IN_APP_text = 2131230772;
	public static final int APP_OPEN_IN_APP_title = 2131230773;
	public static final int APP_OPEN_ON_DEVICE_text = 2131230774;
	public static final int APP_OPEN_ON_DEVICE_title = 2131230775;
	public static final int APP_UPDATE_REQUIRED_text = 2131230776;
	public static final int APP_UPDATE_REQUIRED_title = 2131230777;
	public static final int CHANGE_PASSWORDS_IDENTICAL_text = 2131230778;
	public static final int CHANGE_PASSWORDS_IDENTICAL_title = 2131230779;
	public static final int CHANGE_PASSWORD_DENIED_text = 2131230780;
	public static final int CHANGE_PASSWORD_DENIED_title = 2131230781;
	public static final int CONNECTION_LOST_text = 2131230782;
	public static final int CONNECTION_LOST_title = 2131230783;
	public static final int CONNECTION_TO_FAILED_text = 2131230784;
	public static final int CONNECTION_TO_FAILED_title = 2131230785;
	/**
	 * Although it sits among the message pairs by name, this font id takes 2131230907, the first
	 * of six font-named ids that run on through the Tele_ entries to 2131230912.
	 */
	public static final int DTDefaultFont = 2131230907;
	public static final int EMAIL_RECIPIENT_UNKNOWN_text = 2131230786;
	public static final int EMAIL_RECIPIENT_UNKNOWN_title = 2131230787;
	public static final int EMPTY_FIRST_NAME_ENTRY_text = 2131230788;
	public static final int EMPTY_FIRST_NAME_ENTRY_title = 2131230789;
	public static final int EMPTY_ITEM_NAME_text = 2131230790;
	public static final int EMPTY_ITEM_NAME_title = 2131230791;
	public static final int EMPTY_LAST_NAME_ENTRY_text = 2131230792;
	public static final int EMPTY_LAST_NAME_ENTRY_title = 2131230793;
	public static final int EMPTY_REQUIRED_FIELD_text = 2131230794;
	public static final int EMPTY_REQUIRED_FIELD_title = 2131230795;
	public static final int EMPTY_SEARCH_RESULTS_text = 2131230796;
	public static final int EMPTY_SEARCH_RESULTS_title = 2131230797;
	public static final int EMPTY_TITLE_ENTRY_text = 2131230798;
	public static final int EMPTY_TITLE_ENTRY_title = 2131230799;
	public static final int FUNCTION_TEMPORARILY_UNAVAILABLE_text = 2131230800;
	public static final int FUNCTION_TEMPORARILY_UNAVAILABLE_title = 2131230801;
	public static final int FUNCTION_UNAVAILABLE_BECAUSE_text = 2131230802;
	public static final int FUNCTION_UNAVAILABLE_BECAUSE_title = 2131230803;
	public static final int INFORMATION_DISPLAY_FAILED_text = 2131230804;
	public static final int INFORMATION_DISPLAY_FAILED_title = 2131230805;
	public static final int INTERNET_ERROR_IN_LOGIN_text = 2131230806;
	public static final int INTERNET_ERROR_IN_LOGIN_title = 2131230807;
	public static final int INVALID_CHARACTERS_USED_text = 2131230808;
	public static final int INVALID_CHARACTERS_USED_title = 2131230809;
	public static final int INVALID_DATE_text = 2131230810;
	public static final int INVALID_DATE_title = 2131230811;
	public static final int INVALID_EMAIL_ADDRESS_text = 2131230812;
	public static final int INVALID_EMAIL_ADDRESS_title = 2131230813;
	public static final int INVALID_PHONE_NUMBER_text = 2131230814;
	public static final int INVALID_PHONE_NUMBER_title = 2131230815;
	public static final int INVALID_SECURITY_CODE_text = 2131230816;
	public static final int INVALID_SECURITY_CODE_title = 2131230817;
	public static final int ITEM_EXISTS_text = 2131230818;
	public static final int ITEM_EXISTS_title = 2131230819;
	public static final int ITEM_NOT_FOUND_text = 2131230820;
	public static final int ITEM_NOT_FOUND_title = 2131230821;
	public static final int LOGIN_DATA_INCORRECT_text = 2131230822;
	public static final int LOGIN_DATA_INCORRECT_title = 2131230823;
	public static final int LOGIN_ERROR_ACCOUNT_BLOCKED_text = 2131230824;
	public static final int LOGIN_ERROR_ACCOUNT_BLOCKED_title = 2131230825;
	public static final int LOGIN_FAILED_ACCOUNT_LOCKED_text = 2131230826;
	public static final int LOGIN_FAILED_ACCOUNT_LOCKED_title = 2131230827;
	public static final int LOGIN_FAILED_TARPIT_TIME_text = 2131230828;
	public static final int LOGIN_FAILED_TARPIT_TIME_title = 2131230829;
	public static final int LOGIN_FAILED_text = 2131230830;
	public static final int LOGIN_FAILED_title = 2131230831;
	public static final int LOGIN_INTERNAL_ERROR_text = 2131230832;
	public static final int LOGIN_INTERNAL_ERROR_title = 2131230833;
	public static final int LOGIN_REQUIRED_text = 2131230834;
	public static final int LOGIN_REQUIRED_title = 2131230835;
	public static final int LOGIN_SERVER_ERROR_500_text = 2131230836;
	public static final int LOGIN_SERVER_ERROR_500_title = 2131230837;
	public static final int LOGIN_UNAVAILABLE_TARPIT_TIME_text = 2131230838;
	public static final int LOGIN_UNAVAILABLE_TARPIT_TIME_title = 2131230839;
	public static final int MEDIA_PLAYBACK_UNAVAILABLE_text = 2131230840;
	public static final int MEDIA_PLAYBACK_UNAVAILABLE_title = 2131230841;
	public static final int MISSING_FLASH_text = 2131230842;
	public static final int MISSING_FLASH_title = 2131230843;
	public static final int MISSING_MEMORY_CARD_text = 2131230844;
	public static final int MISSING_MEMORY_CARD_title = 2131230845;
	public static final int MISSING_SIM_CARD_text = 2131230846;
	public static final int MISSING_SIM_CARD_title = 2131230847;
	public static final int NETWORK_CHANGED_text = 2131230848;
	public static final int NETWORK_CHANGED_title = 2131230849;
	public static final int NETWORK_ERROR_text = 2131230850;
	public static final int NETWORK_ERROR_title = 2131230851;
	public static final int PAGE_NOT_FOUND_text = 2131230852;
	public static final int PAGE_NOT_FOUND_title = 2131230853;
	public static final int PASSWORD_VALIDATION_FAILED_text = 2131230854;
	public static final int PASSWORD_VALIDATION_FAILED_title = 2131230855;
	public static final int SEND_EMAIL_FAILED_text = 2131230856;
	public static final int SEND_EMAIL_FAILED_title = 2131230857;
	public static final int SERVICE_TEMPORARILY_UNAVAILABLE_text = 2131230858;
	public static final int SERVICE_TEMPORARILY_UNAVAILABLE_title = 2131230859;
	public static final int START_DATE_AFTER_END_text = 2131230860;
	public static final int START_DATE_AFTER_END_title = 2131230861;
	public static final int TECHNICAL_ERROR_text = 2131230862;
	public static final int TECHNICAL_ERROR_title = 2131230863;
	public static final int TEST_ERROR_DIALOG_text = 2131230864;
	public static final int TEST_ERROR_DIALOG_title = 2131230865;
	/**
	 * The Tele_ ids continue the font range from 2131230908 to 2131230912 directly after
	 * DTDefaultFont, even though several message pairs separate them in the source.
	 */
	public static final int Tele_GroteskFet = 2131230908;
	public static final int Tele_GroteskHal = 2131230909;
	public static final int Tele_GroteskNor = 2131230910;
	public static final int Tele_GroteskUlt = 2131230911;
	public static final int Tele_Iconfont = 2131230912;
	public static final int UNKOWN_ERROR_text = 2131230866;
	public static final int UNKOWN_ERROR_title = 2131230867;
	public static final int UPLOAD_FAILED_text = 2131230868;
	public static final int UPLOAD_FAILED_title = 2131230869;
	/**
	 * This pair closes the message range at 2131230871, and app_name continues the sequence at
	 * 2131230872.
	 */
	public static final int VALID_CHARACTER_SET_text = 2131230870;
	public static final int VALID_CHARACTER_SET_title = 2131230871;
	/**
	 * The abc_ ids hold the lowest values in the class, 2131230720 to 2131230732 without gaps, yet
	 * sort after every upper-case name because lower-case letters follow upper case in ASCII.
	 */
	public static final int abc_action_bar_home_description = 2131230720;
	public static final int abc_action_bar_up_description = 2131230721;
	public static final int abc_action_menu_overflow_description = 2131230722;
	public static final int abc_action_mode_done = 2131230723;
	public static final int abc_activity_chooser_view_see_all = 2131230724;
	public static final int abc_activitychooserview_choose_application = 2131230725;
	public static final int abc_searchview_description_clear = 2131230726;
	public static final int abc_searchview_description_query = 2131230727;
	public static final int abc_searchview_description_search = 2131230728;
	public static final int abc_searchview_description_submit = 2131230729;
	public static final int abc_searchview_description_voice = 2131230730;
	public static final int abc_shareactionprovider_share_with = 2131230731;
	public static final int abc_shareactionprovider_share_with_application = 2131230732;
	/**
	 * app_name takes 2131230872, right after the last message title; the next id declared here,
	 * dialog_btn_close, is 2131230877, so no constant in this class uses the four values between.
	 */
	public static final int app_name = 2131230872;
	/**
	 * The dialog button ids run consecutively from 2131230877 to 2131230884 in name order, close
	 * through update.
	 */
	public static final int dialog_btn_close = 2131230877;
	public static final int dialog_btn_custom = 2131230878;
	public static final int dialog_btn_download = 2131230879;
	public static final int dialog_btn_help = 2131230880;
	public static final int dialog_btn_open = 2131230881;
	public static final int dialog_btn_purchase = 2131230882;
	public static final int dialog_btn_retry = 2131230883;
	public static final int dialog_btn_update = 2131230884;
	/**
	 * RelativeDateFormatter.updateLocale reads this string on every formatRelative call and
	 * compares it, ignoring case, with the last value seen; on a change it clears the cache and
	 * passes the string as the language of the Locale for the date format.
	 */
	public static final int language_code = 2131230885;
	/**
	 * The login screen ids run consecutively from 2131230886 to 2131230899, again in plain name
	 * order.
	 */
	public static final int login_screen_brand_logo_content_description = 2131230886;
	public static final int login_screen_button_login = 2131230887;
	public static final int login_screen_checkbox_stay_signed_in = 2131230888;
	public static final int login_screen_header = 2131230889;
	public static final int login_screen_not_registered_label = 2131230890;
	public static final int login_screen_oneidm_activity_error_login_failed_title = 2131230891;
	public static final int login_screen_oneidm_activity_username_info_box = 2131230892;
	public static final int login_screen_password_forgotten_link = 2131230893;
	public static final int login_screen_password_input_field_hint = 2131230894;
	public static final int login_screen_password_label = 2131230895;
	public static final int login_screen_register_now_link = 2131230896;
	public static final int login_screen_screen_description_idm = 2131230897;
	public static final int login_screen_username_input_field_hint = 2131230898;
	public static final int login_screen_username_label = 2131230899;
	/**
	 * The two splash screen ids, 2131230900 and 2131230901, sit between the login block and the
	 * voicemail formats.
	 */
	public static final int splash_screen_app_icon_content_description = 2131230900;
	public static final int splash_screen_footer_content_description = 2131230901;
	/**
	 * Resolved to a SimpleDateFormat pattern in updateLocale with the language_code locale; the
	 * date it produces becomes the first argument of voicemail_date_time_pattern.
	 */
	public static final int voicemail_date_format = 2131230902;
	/**
	 * A format string taking two arguments, the formatted date first and the device-style time
	 * second; formatRelative uses it for timestamps before the start of yesterday or later than
	 * now, and only the former results are cached.
	 */
	public static final int voicemail_date_time_pattern = 2131230903;
	/**
	 * A format string taking the time as its one argument, used for timestamps from the start of
	 * today up to one hour before now; anything newer gets the plural minutes form.
	 */
	public static final int voicemail_date_today_time_pattern = 2131230904;
	/**
	 * Takes the time as its one argument, for timestamps from the start of yesterday to the start
	 * of today, except those within the last hour, which the minutes form claims first; just after
	 * midnight a late-evening timestamp therefore reads in minutes.
	 */
	public static final int voicemail_date_yesterday_time_pattern = 2131230905;
	/**
	 * The last id in the lower-case run, 2131230906, one below the 2131230907 of DTDefaultFont.
	 */
	public static final int voicemail_player_time_format = 2131230906;
}
