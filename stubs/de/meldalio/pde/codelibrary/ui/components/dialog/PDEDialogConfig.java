package de.meldalio.pde.codelibrary.ui.components.dialog;

import android.os.Parcel;
import android.os.Parcelable;

import de.meldalio.pde.codelibrary.ui.PDEConstants;
import de.meldalio.pde.codelibrary.ui.PDEConstants.PDEContentStyle;

/**
 * Stand-in for the PDE UI library's dialog settings (outside code, written from its callers). A
 * null colour or a negative font size means "use the default"; font names default to the
 * library's default font.
 */
public class PDEDialogConfig implements Parcelable {

    private String title;
    private String message;
    private Integer dialogBackgroundColor;
    private Integer dialogOutlineColor;
    private Integer separatorOutlineColor;
    private Integer titleTextColor;
    private Integer messageTextColor;
    private Integer button1BackgroundColor;
    private Integer button2BackgroundColor;
    private String typefaceNameTitle = PDEConstants.sPDEDefaultFontName;
    private String typefaceNameMessage = PDEConstants.sPDEDefaultFontName;
    private String typefaceNameButton1 = PDEConstants.sPDEDefaultFontName;
    private String typefaceNameButton2 = PDEConstants.sPDEDefaultFontName;
    private float titleFontSize = -1.0f;
    private float messageFontSize = -1.0f;
    private PDEContentStyle style = PDEContentStyle.PDEContentStyleFlat;

    public PDEDialogConfig() {
    }

    protected PDEDialogConfig(Parcel in) {
        title = in.readString();
        message = in.readString();
        dialogBackgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        dialogOutlineColor = (Integer) in.readValue(Integer.class.getClassLoader());
        separatorOutlineColor = (Integer) in.readValue(Integer.class.getClassLoader());
        titleTextColor = (Integer) in.readValue(Integer.class.getClassLoader());
        messageTextColor = (Integer) in.readValue(Integer.class.getClassLoader());
        button1BackgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        button2BackgroundColor = (Integer) in.readValue(Integer.class.getClassLoader());
        typefaceNameTitle = in.readString();
        typefaceNameMessage = in.readString();
        typefaceNameButton1 = in.readString();
        typefaceNameButton2 = in.readString();
        titleFontSize = in.readFloat();
        messageFontSize = in.readFloat();
        style = PDEContentStyle.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeValue(dialogBackgroundColor);
        dest.writeValue(dialogOutlineColor);
        dest.writeValue(separatorOutlineColor);
        dest.writeValue(titleTextColor);
        dest.writeValue(messageTextColor);
        dest.writeValue(button1BackgroundColor);
        dest.writeValue(button2BackgroundColor);
        dest.writeString(typefaceNameTitle);
        dest.writeString(typefaceNameMessage);
        dest.writeString(typefaceNameButton1);
        dest.writeString(typefaceNameButton2);
        dest.writeFloat(titleFontSize);
        dest.writeFloat(messageFontSize);
        dest.writeString(style.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PDEDialogConfig> CREATOR = new Creator<PDEDialogConfig>() {
        @Override
        public PDEDialogConfig createFromParcel(Parcel in) {
            return new PDEDialogConfig(in);
        }

        @Override
        public PDEDialogConfig[] newArray(int size) {
            return new PDEDialogConfig[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getDialogBackgroundColor() {
        return dialogBackgroundColor;
    }

    public Integer getDialogOutlineColor() {
        return dialogOutlineColor;
    }

    public Integer getSeparatorOutlineColor() {
        return separatorOutlineColor;
    }

    public void setSeparatorOutlineColor(int color) {
        separatorOutlineColor = color;
    }

    public Integer getTitleTextColor() {
        return titleTextColor;
    }

    public Integer getMessageTextColor() {
        return messageTextColor;
    }

    public Integer getButton1BackgroundColor() {
        return button1BackgroundColor;
    }

    public Integer getButton2BackgroundColor() {
        return button2BackgroundColor;
    }

    public void setButton2BackgroundColor(int color) {
        button2BackgroundColor = color;
    }

    public String getTypefaceNameTitle() {
        return typefaceNameTitle;
    }

    public String getTypefaceNameMessage() {
        return typefaceNameMessage;
    }

    public String getTypefaceNameButton1() {
        return typefaceNameButton1;
    }

    public String getTypefaceNameButton2() {
        return typefaceNameButton2;
    }

    public float getTitleFontSize() {
        return titleFontSize;
    }

    public float getMessageFontSize() {
        return messageFontSize;
    }

    public PDEContentStyle getStyle() {
        return style;
    }
}
