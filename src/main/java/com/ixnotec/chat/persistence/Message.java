/*
 * Models one chat bubble: its text, its BubbleType, a millisecond timestamp and display flags used
 * by the chat UI. Several methods change the bubble type after the message is built:
 * checkForUrlMessage, checkForIframe and setHeaderType, so the type you read depends on which of
 * them ran. The timestamp is filled in with the current time the first time it is read, and the
 * formatted date derived from it is cached. Parcelling carries only the text, timestamp, type and
 * name; the other fields return to their defaults on the receiving side.
 */
package com.ixnotec.chat.persistence;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.URLUtil;

import com.ixnotec.chatui.bubble.BubbleType;
import com.ixnotec.preview.UrlMetaDataLookupManager;
import com.ixnotec.richengine.store.WidgetData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Message implements Parcelable
{
    public final static Creator<Message> CREATOR = new Creator<Message>()
    {
        @Override
        public Message createFromParcel(final Parcel source)
        {
            return new Message(source);
        }

        @Override
        public Message[] newArray(final int size)
        {
            return new Message[size];
        }
    };

    private String messageText;
    private BubbleType type;
    private String timeStamp;
    private WidgetData widgetData;
    private boolean isWidgetRemove;
    private boolean additionalRichText;
    private boolean showTimeStamp;
    private int image;

    private String name;
 
    /**
     * Set either by checkForUrlMessage or directly through setUrl.
     */
    protected String url;

    private String date;
    private int height;
    /**
     * Defaults to false, but the Boolean constructor and setter can store null, and getAuto then
     * returns null.
     */
    private Boolean isAuto = false;

    private boolean samePreviousMessageType = false;
  
    /**
     * Reads the fields in the same order writeToParcel writes them; changing one side without the
     * other shifts every field.
     */
    protected Message(final Parcel in)
    {
        // Every constructor turns timestamps on, so they are hidden only after
        // showTimeStamp(false).
        showTimeStamp = true;
        setMessageText(in.readString());
        timeStamp = in.readString();
        type = BubbleType.valueOf(in.readInt());
        name = in.readString();
    }

    public Message(final BubbleType type, final String message)
    {
        showTimeStamp = true;
        this.type = type;
        setMessageText(message);
    }

    public Message(final BubbleType type, final Boolean isAuto, final String message)
    {
        showTimeStamp = true;
        this.type = type;
        this.isAuto = isAuto;
        setMessageText(message);
    }
    
    public String getName()
    {
		return name;
	}
    
    public void setName(String name)
    {
    	this.name = name;
    }

	public String getMessageText()
    {
        return messageText;
    }

    public void setMessageText(final String messageText)
    {
        this.messageText = messageText;
    }

    /**
     * Only AGENT_MESSAGE bubbles are examined. Once one becomes AGENT_URL_MESSAGE, calling this
     * again does nothing.
     */
    public void checkForUrlMessage()
    {
        // applying meta-data parser only to agent message
        if (type == BubbleType.AGENT_MESSAGE)
        {
            // A link taken from inside the text comes first. The whole text is used only when no
            // link is found and the full text passes URLUtil.isValidUrl.
            url = UrlMetaDataLookupManager.getLink(messageText);
            // if link not found then consider complete text as a link
            if (url == null && URLUtil.isValidUrl(messageText))
            {
                url = messageText;
            }

            if (url != null)
            {
                type = BubbleType.AGENT_URL_MESSAGE;
            }
        }

    }

    /**
     * A case-sensitive substring match on any message type, so text containing the word "iframe"
     * anywhere makes it a chart bubble.
     */
    public boolean checkForIframe()
    {
        if (messageText.contains("iframe"))
        {
            type = BubbleType.AGENT_CHART_MESSAGE;
            return true;
        }
        return false;
    }

    public BubbleType getType()
    {
        return type;
    }

    public void setType(final BubbleType type)
    {
        this.type = type;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        dest.writeString(messageText);
        dest.writeString(timeStamp);
        // The enum travels as its int value and is rebuilt with BubbleType.valueOf in the Parcel
        // constructor.
        dest.writeInt(getType().getValue());
        dest.writeString(name);
    }

    public String getTimeStamp()
    {
        // The assignment inside the ternary fixes the time on first read, so later reads return
        // the same value.
        return timeStamp == null ? (timeStamp = String.valueOf(System.currentTimeMillis())) : (timeStamp);
    }

    public void setTimeStamp(final String timeStamp)
    {
        this.timeStamp = timeStamp;
    }

    public String getUrl()
    {
        return url;
    }

	public Boolean getAuto() {
		return isAuto;
	}
	
	public void setAuto(Boolean isAuto) {
		this.isAuto = isAuto;
	}

    public void setUrl(final String url)
    {
        this.url = url;
    }

    public void setHeight(final int height)
    {
        this.height = height;
    }

    public int getHeight()
    {
        return height;
    }

    /**
     * The value is computed on the first call and reused afterwards. Long.parseLong throws
     * NumberFormatException if the timestamp is not numeric text.
     */
    public String getMessageDate()
    {
        final String timestamp = getTimeStamp();
        if (timestamp == null)
        {
            throw new RuntimeException("timestamp is null");

        }
        if (date == null)
        {
            final Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(timestamp));
            // Calendar.MONTH counts from 0, hence the +1. Numbers are not zero-padded, so the
            // seventh day of January gives "1-7-" followed by the year, in the device time zone.
            date = cal.get(Calendar.MONTH) + 1 + "-" + cal.get(Calendar.DAY_OF_MONTH) + "-" + cal.get(Calendar.YEAR);
        }
        return date;
    }

    /**
     * Any type other than the two agent types ends up as CUSTOMER_MESSAGE_WITH_HEADER, including
     * types that already have a header.
     */
    public void setHeaderType()
    {
        if (type == BubbleType.AGENT_MESSAGE)
        {
            type = BubbleType.AGENT_MESSAGE_WITH_HEADER;

        }
        else if(type==BubbleType.VIRTUAL_AGENT_MESSAGE)
        {
            type = BubbleType.VIRTUAL_AGENT_MESSAGE_HEADER;
        }
        else
        {
            type = BubbleType.CUSTOMER_MESSAGE_WITH_HEADER;
        }

    }

    /**
     * Builds a new formatter with the default locale on each call. An invalid pattern makes
     * SimpleDateFormat throw IllegalArgumentException. A missing timestamp is set to now first.
     */
    public String formattedTimeStamp(final String style)
    {
        final SimpleDateFormat formatter = new SimpleDateFormat(style);
        final Date dateObj = new Date(Long.parseLong(getTimeStamp()));
        return formatter.format(dateObj);
    }

    public boolean hasSamePreviousMessageType()
    {
        return samePreviousMessageType;
    }

    public void samePreviousMessageType(final boolean samePreviousMessageType)
    {
        this.samePreviousMessageType = samePreviousMessageType;
    }

    public WidgetData getWidgetData()
    {
        return widgetData;
    }

    public void setWidgetData(final WidgetData data)
    {
        widgetData = data;
    }

    public boolean isWidgetRemove()
    {
        return isWidgetRemove;
    }

    public void setWidgetRemove(final boolean isWidgetRemove)
    {
        this.isWidgetRemove = isWidgetRemove;
    }

    public void hasAdditionalRichText(final boolean val)
    {
        this.additionalRichText = val;
    }

    public boolean gotAdditionalRichText()
    {
        return additionalRichText;
    }

    public void showTimeStamp(boolean b)
    {
        this.showTimeStamp = b;
    }

    public boolean shouldShowTimeStamp()
    {
        return showTimeStamp;
    }
    
    public int getImage() {
		return image;
	}

    public void setImage(int image) {
		this.image = image;
	}
}
