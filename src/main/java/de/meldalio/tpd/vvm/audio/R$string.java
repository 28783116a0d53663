/*
 * Maps string resource names to int IDs with the high half 0x7f08, whose type byte 0x08 marks
 * strings in Android's resource ID layout; the text is held in the resource table, and these ints
 * only select an entry. Most uppercase entries come in _text and _title pairs, next to fields
 * named dialog_btn_, login_screen_, splash_screen_ and voicemail_. Four audio_output toast fields
 * are blank finals set in the static block, and every other field is a compile-time constant.
 */
package de.meldalio.tpd.vvm.audio;

/**
 * Field order is ASCII by name, uppercase first, but indices do not follow it everywhere: the abc_
 * entries hold the lowest indices, 0x0000 to 0x000c, although they sort after every uppercase
 * name.
 */
public final class R$string {
    /**
     * In each _text/_title pair the _text ID is even and the _title ID is one higher (0x002c and
     * 0x002d here); nothing enforces this, so code should name both fields rather than add 1.
     */
    public static final int APP_FUNCTION_NOT_POSSIBLE_text = 0x7f08002c;
    /**
     * Each constant-initialized field, this one included, is a compile-time constant that javac
     * inlines into the classes reading it, so those classes must be recompiled after any value
     * here changes; such constants may also serve as switch case labels.
     */
    public static final int APP_FUNCTION_NOT_POSSIBLE_title = 0x7f08002d;
    public static final int APP_GET_FROM_STORE_text = 0x7f08002e;
    public static final int APP_GET_FROM_STORE_title = 0x7f08002f;
    public static final int APP_LOAD_ERROR_text = 0x7f080030;
    public static final int APP_LOAD_ERROR_title = 0x7f080031;
    public static final int APP_LOAD_NETWORK_ERROR_text = 0x7f080032;
    public static final int APP_LOAD_NETWORK_ERROR_title = 0x7f080033;
    public static final int APP_OPEN_IN_APP_text = 0x7f080034;
    public static final int APP_OPEN_IN_APP_title = 0x7f080035;
    public static final int APP_OPEN_ON_DEVICE_text = 0x7f080036;
    public static final int APP_OPEN_ON_DEVICE_title = 0x7f080037;
    public static final int APP_UPDATE_REQUIRED_text = 0x7f080038;
    public static final int APP_UPDATE_REQUIRED_title = 0x7f080039;
    public static final int CHANGE_PASSWORDS_IDENTICAL_text = 0x7f08003a;
    public static final int CHANGE_PASSWORDS_IDENTICAL_title = 0x7f08003b;
    public static final int CHANGE_PASSWORD_DENIED_text = 0x7f08003c;
    public static final int CHANGE_PASSWORD_DENIED_title = 0x7f08003d;
    public static final int CONNECTION_LOST_text = 0x7f08003e;
    public static final int CONNECTION_LOST_title = 0x7f08003f;
    public static final int CONNECTION_TO_FAILED_text = 0x7f080040;
    public static final int CONNECTION_TO_FAILED_title = 0x7f080041;
    /**
     * DTDefaultFont sorts among the error pairs yet has index 0x00bb, after
     * voicemail_player_time_format at 0x00ba, so the pair sequence runs on from
     * CONNECTION_TO_FAILED_title at 0x0041 straight to EMAIL_RECIPIENT_UNKNOWN_text at 0x0042.
     */
    public static final int DTDefaultFont = 0x7f0800bb;
    public static final int EMAIL_RECIPIENT_UNKNOWN_text = 0x7f080042;
    public static final int EMAIL_RECIPIENT_UNKNOWN_title = 0x7f080043;
    public static final int EMPTY_FIRST_NAME_ENTRY_text = 0x7f080044;
    public static final int EMPTY_FIRST_NAME_ENTRY_title = 0x7f080045;
    public static final int EMPTY_ITEM_NAME_text = 0x7f080046;
    public static final int EMPTY_ITEM_NAME_title = 0x7f080047;
    public static final int EMPTY_LAST_NAME_ENTRY_text = 0x7f080048;
    public static final int EMPTY_LAST_NAME_ENTRY_title = 0x7f080049;
    public static final int EMPTY_REQUIRED_FIELD_text = 0x7f08004a;
    public static final int EMPTY_REQUIRED_FIELD_title = 0x7f08004b;
    public static final int EMPTY_SEARCH_RESULTS_text = 0x7f08004c;
    public static final int EMPTY_SEARCH_RESULTS_title = 0x7f08004d;
    public static final int EMPTY_TITLE_ENTRY_text = 0x7f08004e;
    public static final int EMPTY_TITLE_ENTRY_title = 0x7f08004f;
    public static final int FUNCTION_TEMPORARILY_UNAVAILABLE_text = 0x7f080050;
    public static final int FUNCTION_TEMPORARILY_UNAVAILABLE_title = 0x7f080051;
    public static final int FUNCTION_UNAVAILABLE_BECAUSE_text = 0x7f080052;
    public static final int FUNCTION_UNAVAILABLE_BECAUSE_title = 0x7f080053;
    public static final int INFORMATION_DISPLAY_FAILED_text = 0x7f080054;
    public static final int INFORMATION_DISPLAY_FAILED_title = 0x7f080055;
    public static final int INTERNET_ERROR_IN_LOGIN_text = 0x7f080056;
    public static final int INTERNET_ERROR_IN_LOGIN_title = 0x7f080057;
    public static final int INVALID_CHARACTERS_USED_text = 0x7f080058;
    public static final int INVALID_CHARACTERS_USED_title = 0x7f080059;
    public static final int INVALID_DATE_text = 0x7f08005a;
    public static final int INVALID_DATE_title = 0x7f08005b;
    public static final int INVALID_EMAIL_ADDRESS_text = 0x7f08005c;
    public static final int INVALID_EMAIL_ADDRESS_title = 0x7f08005d;
    public static final int INVALID_PHONE_NUMBER_text = 0x7f08005e;
    public static final int INVALID_PHONE_NUMBER_title = 0x7f08005f;
    public static final int INVALID_SECURITY_CODE_text = 0x7f080060;
    public static final int INVALID_SECURITY_CODE_title = 0x7f080061;
    public static final int ITEM_EXISTS_text = 0x7f080062;
    public static final int ITEM_EXISTS_title = 0x7f080063;
    public static final int ITEM_NOT_FOUND_text = 0x7f080064;
    public static final int ITEM_NOT_FOUND_title = 0x7f080065;
    public static final int LOGIN_DATA_INCORRECT_text = 0x7f080066;
    public static final int LOGIN_DATA_INCORRECT_title = 0x7f080067;
    public static final int LOGIN_ERROR_ACCOUNT_BLOCKED_text = 0x7f080068;
    public static final int LOGIN_ERROR_ACCOUNT_BLOCKED_title = 0x7f080069;
    public static final int LOGIN_FAILED_ACCOUNT_LOCKED_text = 0x7f08006a;
    public static final int LOGIN_FAILED_ACCOUNT_LOCKED_title = 0x7f08006b;
    /**
     * LOGIN_FAILED_TARPIT_TIME sorts before LOGIN_FAILED_text because 'T' (0x54) precedes 't'
     * (0x74), and its pair takes 0x006c and 0x006d ahead of LOGIN_FAILED at 0x006e and 0x006f.
     */
    public static final int LOGIN_FAILED_TARPIT_TIME_text = 0x7f08006c;
    public static final int LOGIN_FAILED_TARPIT_TIME_title = 0x7f08006d;
    public static final int LOGIN_FAILED_text = 0x7f08006e;
    public static final int LOGIN_FAILED_title = 0x7f08006f;
    public static final int LOGIN_INTERNAL_ERROR_text = 0x7f080070;
    public static final int LOGIN_INTERNAL_ERROR_title = 0x7f080071;
    public static final int LOGIN_REQUIRED_text = 0x7f080072;
    public static final int LOGIN_REQUIRED_title = 0x7f080073;
    public static final int LOGIN_SERVER_ERROR_500_text = 0x7f080074;
    public static final int LOGIN_SERVER_ERROR_500_title = 0x7f080075;
    public static final int LOGIN_UNAVAILABLE_TARPIT_TIME_text = 0x7f080076;
    public static final int LOGIN_UNAVAILABLE_TARPIT_TIME_title = 0x7f080077;
    public static final int MEDIA_PLAYBACK_UNAVAILABLE_text = 0x7f080078;
    public static final int MEDIA_PLAYBACK_UNAVAILABLE_title = 0x7f080079;
    public static final int MISSING_FLASH_text = 0x7f08007a;
    public static final int MISSING_FLASH_title = 0x7f08007b;
    public static final int MISSING_MEMORY_CARD_text = 0x7f08007c;
    public static final int MISSING_MEMORY_CARD_title = 0x7f08007d;
    public static final int MISSING_SIM_CARD_text = 0x7f08007e;
    public static final int MISSING_SIM_CARD_title = 0x7f08007f;
    public static final int NETWORK_CHANGED_text = 0x7f080080;
    public static final int NETWORK_CHANGED_title = 0x7f080081;
    public static final int NETWORK_ERROR_text = 0x7f080082;
    public static final int NETWORK_ERROR_title = 0x7f080083;
    public static final int PAGE_NOT_FOUND_text = 0x7f080084;
    public static final int PAGE_NOT_FOUND_title = 0x7f080085;
    public static final int PASSWORD_VALIDATION_FAILED_text = 0x7f080086;
    public static final int PASSWORD_VALIDATION_FAILED_title = 0x7f080087;
    public static final int SEND_EMAIL_FAILED_text = 0x7f080088;
    public static final int SEND_EMAIL_FAILED_title = 0x7f080089;
    public static final int SERVICE_TEMPORARILY_UNAVAILABLE_text = 0x7f08008a;
    public static final int SERVICE_TEMPORARILY_UNAVAILABLE_title = 0x7f08008b;
    public static final int START_DATE_AFTER_END_text = 0x7f08008c;
    public static final int START_DATE_AFTER_END_title = 0x7f08008d;
    public static final int TECHNICAL_ERROR_text = 0x7f08008e;
    public static final int TECHNICAL_ERROR_title = 0x7f08008f;
    public static final int TEST_ERROR_DIALOG_text = 0x7f080090;
    public static final int TEST_ERROR_DIALOG_title = 0x7f080091;
    /**
     * These five constants take 0x00bc through 0x00c0, the top of the string range, continuing
     * straight after DTDefaultFont.
     */
    public static final int Tele_GroteskFet = 0x7f0800bc;
    public static final int Tele_GroteskHal = 0x7f0800bd;
    public static final int Tele_GroteskNor = 0x7f0800be;
    public static final int Tele_GroteskUlt = 0x7f0800bf;
    public static final int Tele_Iconfont = 0x7f0800c0;
    public static final int UNKOWN_ERROR_text = 0x7f080092;
    public static final int UNKOWN_ERROR_title = 0x7f080093;
    public static final int UPLOAD_FAILED_text = 0x7f080094;
    public static final int UPLOAD_FAILED_title = 0x7f080095;
    /**
     * The pair sequence ends with VALID_CHARACTER_SET_title at 0x0097, and app_name takes the next
     * index, 0x0098.
     */
    public static final int VALID_CHARACTER_SET_text = 0x7f080096;
    public static final int VALID_CHARACTER_SET_title = 0x7f080097;
    /**
     * The abc_ block runs from 0x0000 to 0x000c, and the next value any field in this class holds
     * is 0x002c, so these IDs are not adjacent to the pairs.
     */
    public static final int abc_action_bar_home_description = 0x7f080000;
    public static final int abc_action_bar_up_description = 0x7f080001;
    public static final int abc_action_menu_overflow_description = 0x7f080002;
    public static final int abc_action_mode_done = 0x7f080003;
    public static final int abc_activity_chooser_view_see_all = 0x7f080004;
    public static final int abc_activitychooserview_choose_application = 0x7f080005;
    public static final int abc_searchview_description_clear = 0x7f080006;
    public static final int abc_searchview_description_query = 0x7f080007;
    public static final int abc_searchview_description_search = 0x7f080008;
    public static final int abc_searchview_description_submit = 0x7f080009;
    public static final int abc_searchview_description_voice = 0x7f08000a;
    public static final int abc_shareactionprovider_share_with = 0x7f08000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f08000c;
    public static final int app_name = 0x7f080098;
    /**
     * The four audio_output toast fields are blank finals: they are not inlined, cannot be switch
     * case labels and are read only after R$string initializes. The static block gives them 0x0099
     * to 0x009c, between app_name at 0x0098 and dialog_btn_close at 0x009d.
     */
    public static final int audio_output_bluetooth_changed_toast;
    public static final int audio_output_external_changed_toast;
    public static final int audio_output_headphones_changed_toast;
    public static final int audio_output_internal_changed_toast;
    /**
     * dialog_btn_close through dialog_btn_update hold consecutive indices 0x009d to 0x00a4, and
     * language_code then takes 0x00a5.
     */
    public static final int dialog_btn_close = 0x7f08009d;
    public static final int dialog_btn_custom = 0x7f08009e;
    public static final int dialog_btn_download = 0x7f08009f;
    public static final int dialog_btn_help = 0x7f0800a0;
    public static final int dialog_btn_open = 0x7f0800a1;
    public static final int dialog_btn_purchase = 0x7f0800a2;
    public static final int dialog_btn_retry = 0x7f0800a3;
    public static final int dialog_btn_update = 0x7f0800a4;
    public static final int language_code = 0x7f0800a5;
    /**
     * The login_screen_ entries run from 0x00a6 to 0x00b3, and the two splash_screen_ entries take
     * 0x00b4 and 0x00b5.
     */
    public static final int login_screen_brand_logo_content_description = 0x7f0800a6;
    public static final int login_screen_button_login = 0x7f0800a7;
    public static final int login_screen_checkbox_stay_signed_in = 0x7f0800a8;
    public static final int login_screen_header = 0x7f0800a9;
    public static final int login_screen_not_registered_label = 0x7f0800aa;
    public static final int login_screen_oneidm_activity_error_login_failed_title = 0x7f0800ab;
    public static final int login_screen_oneidm_activity_username_info_box = 0x7f0800ac;
    public static final int login_screen_password_forgotten_link = 0x7f0800ad;
    public static final int login_screen_password_input_field_hint = 0x7f0800ae;
    public static final int login_screen_password_label = 0x7f0800af;
    public static final int login_screen_register_now_link = 0x7f0800b0;
    public static final int login_screen_screen_description_idm = 0x7f0800b1;
    public static final int login_screen_username_input_field_hint = 0x7f0800b2;
    public static final int login_screen_username_label = 0x7f0800b3;
    public static final int splash_screen_app_icon_content_description = 0x7f0800b4;
    public static final int splash_screen_footer_content_description = 0x7f0800b5;
    /**
     * The voicemail_ entries occupy 0x00b6 to 0x00ba, the last lowercase indices before
     * DTDefaultFont's 0x00bb.
     */
    public static final int voicemail_date_format = 0x7f0800b6;
    public static final int voicemail_date_time_pattern = 0x7f0800b7;
    public static final int voicemail_date_today_time_pattern = 0x7f0800b8;
    public static final int voicemail_date_yesterday_time_pattern = 0x7f0800b9;
    public static final int voicemail_player_time_format = 0x7f0800ba;

    static {
        audio_output_bluetooth_changed_toast = 0x7f080099;
        audio_output_external_changed_toast = 0x7f08009a;
        audio_output_headphones_changed_toast = 0x7f08009b;
        audio_output_internal_changed_toast = 0x7f08009c;
    }
}
