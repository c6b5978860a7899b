/*
 * Holds the visual and text settings, service addresses, feature switches and icon bitmaps of a
 * study, all filled in from one JSON object. The constructor seeds the timing and check colour
 * fields, then loadFromJson reads every key, decodes images and parses colours through ImageLoader
 * and ColorParser, and calls prepareBitmaps to build the composed icons. Each getter only returns
 * what the last load stored. Before any load, most getters return null, zero or false, and the
 * bitmap getters return null. Required keys are read with getString, getInt and getJSONObject, so
 * a missing one makes the load throw part-way through.
 */
package com.zalviria.sdk;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A load overwrites each field it reads, so a second call to loadFromJson replaces the earlier
 * values rather than merging with them, except for the check colours, which are only replaced when
 * the new JSON has a check style.
 */
public class ResourceModel {

    private int    giveUpBgColor;
    private int    successBgColor;
    private int    descBgColor;
    private int    skinColor;
    private String language;
    private String giveUpText;
    private String successText;
    private String okText;
    private int    giveUpColor;
    private int    successColor;
    private int    descColor;
    private String html;
    private int    iqEnabled;
    private int    fqEnabled;
    private String pnmText;
    private String pfLabel;
    private String connectLostTitle;
    private String connectLostMessage;
    private String connectLostRetry;
    private String connectLostExit;
    private String confirmText       ;
    private String cancelMessage;
    private String cancelOk;
    private String cancelCancel;
    private String questionnaireUrl;
    private String  uiUrl;
    private String  imageUrl;
    private String  resultUrl;
    private String  privacyPolicyUrl;
    private String  termsUrl;
    private String papiUrl;
    private String csUrls;
    private String csEvents;
    private String tooltipTitle;
    private String tooltipBullet1;
    private String tooltipBullet2;
    private int  testEnabled;
    private int  timedEnabled;
    private JSONObject variables;
    private String locationTitle;
    private String locationOkText;
    private String locationKoText;
    private int        rateInterval;
    private String     checkTitle;
    private String     checkText;
    private String     checkOk;
    private String     checkCancel;
    /**
     * The composed bitmaps, both flipped and unflipped, stay null until prepareBitmaps finds all
     * four source images decoded.
     */
    private Bitmap flippedArrowBitmap;
    private Bitmap flippedMinusBitmap;
    private String    reminderText;
    private String    reminderUrl;
    private boolean recordingEnabled;
    private boolean recordingPaused;
    private int taskDescriptionSize;
    private String taskBarTitle;
    private boolean recordAllViews;
    private JSONObject permissions;
    private String checkKoText;
    private String checkOkText;
    private String checkSubText;
    private boolean backCameraEnabled;
    private boolean screenCaptureEnabled;
    private int locationConsentBanner;
    /**
     * This stays null when the JSON has no logo data or gives an empty string for it.
     */
    private Bitmap toolbarLogo;
    private int toolbarMode;
    private Bitmap closeImage;
    private Bitmap minusImage;
    private Bitmap backgroundImage;
    private Bitmap arrowImage;
    private Bitmap minusBitmap;
    private Bitmap closeBitmap;
    private Bitmap flippedCloseBitmap;
    private Bitmap arrowBitmap;
    /**
     * These keep the raw sub-objects of the JSON, so callers read their keys directly; each is
     * null when its key is absent.
     */
    private JSONObject checkConfig;
    private JSONObject presentationConfig;
    private JSONObject uploadConfig;
    /**
     * The nine check colours start at -1 in the constructor and keep that value unless the JSON
     * has a check object with a style inside it.
     */
    private int checkNhBgColor;
    private int checkNhColor;
    private int checkTitleColor;
    private int checkAboutTextColor;
    private int checkAboutBgColor;
    private int checkAboutBottomColor;
    private int checkSubTitleColor;
    private int checkSubBgColor;
    private int checkSubBottomColor;
    /**
     * These default images are base64 texts passed to ImageLoader.decode whenever the JSON omits
     * the matching image key.
     */
    private final String defaultArrowPng = "iVBORw0KGgoAAAANSUhEUgAAAW0AAAFvCAMAAAC2F2obAAACvlBMVEX////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////cK7LkAAAA6XRSTlMAAQIDBAUGBwgJCgsMDQ4PEBESFBUWFxgZGhscHR4fICEiIyQlJicoKSssLS4vMDEzNDU2Nzg6Ozw9Pj9AQUNERkhJSktMTU5PUFFSU1ZXWFpbXF1eX2BhYmNkZWZoaWprbG1ub3BxcnN1dnd4ent8fX5/gYKDhIWGiImLjI2Oj5GSk5SVlpeZmpucnZ6foKGio6Slpqeoqaqsra6vsLGys7S1tre4ubq7vL6/wMHCw8TFxsfIycrLzM3P0NHS09TV1tfY2drb3N3e3+Dh4uTl5ufo6err7O3u7/Dx8vP09fb3+Pn6+/z9/sQUza8AAAWASURBVHgB7MGBAAAAAICg/akXqQIAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAgNm797amyziO484tOUCKFAIjEAk1BMRDCClqRKAdENLMDMvkEDMtm5RFlNo57IBYggZamCARiU1IWs2KmGiW7KCpzB02xub3WbQ/ewL7eM3r834Ir+v+Y7u/v+t734pyNOlEgLXcduHFVDKAyjeJ6DXJhMBomyXQwAuJpIBpi3dwSwIxUNoirjPPxJEDpS3i7d0QSxCUtoi7s3w6SVDaIo6Ox2Dnm9oi9sMlkWRBaYtc/6KYLjBtkSsHV1AGph3w/nKhkjgobZFrjdl3kAelHfDenUMfmLbI6JtZFIJpiwy/MYdGMG0RY91sKsG0ZWJkWxqdUNoi/t9qUxSkAmkHGqhJohVMW0S3GedNbZn4YWM8vVDaIu6u9TEUQ2mLODrL+Xcepi1i7yyeQjWUtojzm4JouqG0RTwtK8Iph9IWcTWtVNAOpS1y5bMHYN7UFjE1LuLvE5i2iHXPfBUFUdoi5l1ZShqitEVG6jImUxGlLXJ251wywrRFDNs5TsNpi/9nTSopUdoi3tMaNTFR2iITg7UzyInSFvEbKpMIitIOdLb6XpLCtEV+3U5vnHbAu24mWWHaIsZXZykoi9IW/0XtHCVtQdqBLr7E+xOctsiwNpPnG6Yt8nt9joLCKG2R4YbFJP5fuaMS1M435IaQhkqlDGKqSXkmCW43R/beHzLard91B7PjAx4Jen+9nxUi82Kb3A5deiczLBS0TXJ7ZNmzaDK1cVnfW0ptYOZPllIbmOVAnpLauMaa88OojcuxryCC2rjG9j0YRW1c1uaiKGrjsrQ+HE1tXJcPrb6T2rhshx+PpDauG+2ro6mNy/l1cSy1cbmOPBJLbVzjR8siqY3L07k+jNq4nL1rI6iNy/Nj2TRqAzu5Jo7awLrXxVMb183uijhq4xr/viKR2ricfZtSqI3Lfaoymdq4JnQ1SQpqw/L3V6mpDfRuozYwI7WB6alN7VsftalNbWrzNwm1/V9RG5Wvf4ua2pi8p6rUvCfB5O57nneAoBwnK0DW1Pb0bEzA2FLb3/U055KoTjwxAwRL7d5Sfk8Cm0WWTsWYUtvRU87vAEG5v12nwnhS29O+BnSuqe1qK4nBWFLbfqRoOkaS2ra2kiiMI7XHDj0agVGk9uWWVdEYQ2qbDj4UhRGktqWpEGRN7esfrYzE6FHb3rgsHGNH7WufL+FeKVDm/bncmQZq9OM8kBq1zXvzQWbUNr21QMEdxZj+2Z0REm/ut5zoCmYdpz0S9C68Oy9E9m8rg9ukJUHfLW98eyHIiu8mnKtfTGTQmyBD9ahzTW3DrmwCg7T/2IF6O4va57fdh7Gmtm/k5XSQNbWHtCkKymK0f9EmkxWkrd86i6ggbf1mkDW1ffrnEgmK0fYOVN1NToz2uK4mgZgYbd9PNSmkBGnrt6YTEqRt2DGbjCBto3buZCpitEd3ZihpiNG2NGSCrKl96cMFKvphtK2NucQDads/LSAdSNt1oCCMchhtZ3t+FN0w2rZjhVOohtG2HytV0Qyj7Ty+dirFMNrjPU/F0Quj7e/bpKYWSFtXmUArjLbPUH2PglQQbe85TSqdQNp/vpJGJZD20GvpNAJp//16BoVA2v82ZNMHpH31g3kq8mC0rfvng4a71LY2L6MMSPtqUyFdQNpjrUXhZMFo24+uiiEKRtvVUQaypra358lpBMFoO/s33EUOjLbnzLPxxABp66oSSAEozyQyWJ1ECEjLbxhrZ5IBVE51Godg/7UHByQAAAAAgv6/bkegvgAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAEE4Jl3synExRAAAAAElFTkSuQmCC";
    private final String defaultMinusPng = "iVBORw0KGgoAAAANSUhEUgAAAW0AAAFvCAMAAAC2F2obAAAABlBMVEX///////9VfPVsAAAAAXRSTlMAQObYZgAAANpJREFUeNrt0sEJADAIBEFj/z1rEUFJYKaAeywXAQAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAADAW843o9tqYDMdbpHaaquN2mqjttpqo7baqK02aqutNmqrjdpqq43aaqO22qitttqorTZqq602aquN2mqjttpqo7baqK02aqutNmoDAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAMCNBvV6AWIMSwthAAAAAElFTkSuQmCC";
    private final String defaultBackgroundPng = "iVBORw0KGgoAAAANSUhEUgAAAW0AAAFvCAMAAAC2F2obAAABUFBMVEUBUKYBUaYBUacHQoT///8BUKYHQoQBUacHQoQBUKYHQoQBUKYBUaYHQoQBUKYBUacHQoQHQ4UHQ4UBUKYHQoQBUKYHQoQBUKYBUaYHQoQHQoQBUacBUKYHQoQHQ4UBUKYHQ4UBUKYHQoQBUKYHQoQBUKYHQoQBUKYBUKYHQ4UBUacHQoQBUKYBUacBUKYHQoQBUKYBUaYHQoQHQ4UBUaYHQoQBUacBUKYHQ4UHQoQBT6IBT6MBT6QBUKQBUKUBUKYBUaYBUacCTZ0CTZ4CTZ8CTp8CTqACTqECTqICT6IDSpcDSpgDS5gDS5kDS5oDTJoDTJsDTJwDTJ0ESJEESJIESJMESZMESZQESZUESpYESpcFRYwFRowFRo0FRo4FR44FR48FR5AFR5EFSJEGQ4YGQ4cGRIcGRIgGRIkGRYkGRYoGRYsGRYwHQoQHQ4UHQ4bI+XPXAAAAOnRSTlMAAAAAAAMDBQUGBhAQEExMTExNV1dYWICAgIGRkpKSk5OUlJaWra3ExcXGx+jo6enq6urq6+z4+fn6YsARQgAAA2BJREFUeAHt0NdzVHUcB9Cv7t0ggQUUCQURpaAU2BUMxd577733ov//m2SuO+NLHjKb32eum3P+hFN3zu3af/zC5evPsp2uX75wfP+ubq7u6O098sgztPHokb3z7d6hS0+3w6VD/9kenxbS2OnxfHt81kZzZ8f/bp90EfBgv33QRMTBje09V0REXNnTVR32EHK4q90zDSGz3bXPQsy+uk9CzMl6SELMwzWTEDOrGxJibpSDINu2bbO4eoqc5d62bRvbtrFtG9u2bWPbNrZtU0+SM4Rt29i2jW3b1BPkDGHbNrZtY9s29Tg5Q962jW3b2LZtG9u2sW2beoycepWcdtvYtm0b27axbZt6hZx6mZytbmPbNrZt28a2bWzbpl4iZzm2bWPbtm1s28a2bepFchbfxrZt6gVyNtvGtm1s26aez2E5tm1j27ZtbNvGtm3quRyGsG0b27axbZt6L4fkNvVuDu22sW3bNrZtY9s29U4O7baxbds2tm1j2zb1dg71Vg5D2LaNbdvYtk29mUO7bWzbto1t29i2Tb2Rg23btrH9/1Kv52Dbtm0WV6/lYNu2bRZXn+Vg27ZtFlef5tBuG9u2bWPbNrZtU5/kYNu2bWzbxrbtnaY+zqHdNrZt28a2bWzbpj7KwbZt2yyuPszBtm3bLK4+yKHdNrZt28a2bWzbpt7Pob7PYQjbtrFtG9u2qe9yqG9zaLeNbdu2sW0b27apb3Jot41t27axbRvbtqmvc0huU1/lYNu2bWzbZgjb1JfktNvGtm3b2LaNbdvUF+TYtm0b27YZwjb1OTn1BznJbep3cmzbto1t29i2bZvl2KZ+I8e2bdvYto1t27ZZjm3qV3KS29Qv5LTbxrZt29i2jW3b1M/k2LZtG9u2sW3bNrZtM+Rt6idybNu2jW3bDGGb+pGczbaxbRvbtqkfyNlsG9u2sW2b+psc27ZtY9s2tnfaNvUXObZt28a2bba6jW3b2LZN3XQQc7OuSYi5VuclxJyv+yXEPFB3S4i5p1bX/yTj6mqNjmoIOdrVaDL1EHF1cnt7dK+IiLVuY3t0ykTAqa7fXjnnorlzK/327e4zNho7s9L12xvWpkIamq51Xb/dmxxbl9LI+rFJN9+eu+vAiYvTW2621a3pxRMHVru5fwDmYWzqEFBmMgAAAABJRU5ErkJggg==";
    private final String defaultClosePng = "iVBORw0KGgoAAAANSUhEUgAAAgYAAAIGCAMAAAAY4beSAAAAA3NCSVQICAjb4U/gAAAACXBIWXMAAA3XAAAN1wFCKJt4AAAAGXRFWHRTb2Z0d2FyZQB3d3cuaW5rc2NhcGUub3Jnm+48GgAAADlQTFRFAAAA////////////////////////////////////////////////////////////////////////Cjo1bwAAABJ0Uk5TAAUTFUNFwMLExsfIycv3+fv8khH6RQAABK9JREFUeNrt3AlS2zAAhlECSQt0Ifj+hy1lKMOSxVrnD33vAPZM9CV2bElXVwAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAX8fmy52Icte3uzkn2n679mnHVnC/7Kd0sP293Osgt4JlSgdPFSw6SK5gRgfPFegguoLxHbxUoIPoCkZ38FqBDqIrGNvBmwp0EF3ByA7eVaCD6ArGdfChAh1EVzCqg08V6CC6gjEdHKhAB9EVjOjgYAU6iK6gfwdHKtBBdAW9OzhagQ6iK+jbwYkKdBBdQc8OTlagg+gK+nVwpgIdRFfQq4OzFegguoI+HayoQAfRFfToYFUFOoiuoL2DlRXoILqC1g5WV6CD6AraOiioQAfRFbR0UFSBDqIrqO+gsAIdRFdQ20FxBTqIrqCug4oKdBBdQU0HVRXoILqC8g4qK9BBdAWlHVRXoIPoCso6aKhAB9EVlHTQVIEOoitY30FjBTqIrmBtB80V6GCczfdlmdJBhwqW5da+OINsH6Z00KWC/c54XXQHKtCBCnSgAh2oQAcq0IEKdKACHahABx8HTAU6UIEOVKADFejg38CpQAcq0MHfwVOBDvY7FehgWR4fVKCDLlSgAxXoQAU6UIEOVKADFehABTpQgQ5UoAMV6EAFOlCBDlSgAxXoQAU6UIEOVKADFehABTpQgQ5UoAMV6EAFOlCBDlSgAxXoQAU6UIEOVKADFehABTpQgQ5U8J93sO9RwaMKZCADFwUXBRXoQAU6UIEOVKADFehABTpQgQ5UoAMV6EAFOlCBDlSgAxXoQAU6UIEOVKADFehABTpQgQ5UoAMV6EAFOlCBDlSgAxXoQAU6UIEOVKADFehABTpQgQ5UsCw6UEGPrUz2OlDBftfpMMbjoivoeCAuuAIdqGDAwbjQCnSgAh2oQAcqmHBQLqwCHahAByrQgQp0oAIdqEAHKtCBCgJOQngFOgi3uZs0PF06uNsYsTFufk36knbo4OeN8YrtYO1PdXMHKgjuYP0Fu7EDFQR3UHLb1tSBCoI7KLt5b+hABcEdlP6Fq+5ABcEdlP+Rr+xABcEd1DzOqepABcEd1D3Uq+hABcEd1D7aLe5ABcEd1D/gL+xABcEdtLzmKepABcEdtL3sK+hABcEdtL7yXd2BCoI7aH/xv7IDFQR30GP6x6oOVBDcQZ9JQCs6UEFwB72mgp3tQAXBHfSbEHimAxUEd9BzWujJDlQQ3EHfycEnOlBBcAe9p4gf7UAFwR30XyhwpAMVBHcwYrnIwQ5UENzBmEVDBzpQQXAHo5aOfepABcEdjFtA+KEDFQR3MHIZ6bsOVBDcwdjFxG86UEFwB6OXlL92oILgDsZvLPDSgQqCO5ixvcRzByoI7mDOJiNPHagguIMfk7aa2d6qINjmy50IAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAGCCP7g+ozRGmjWuAAAAAElFTkSuQmCC";
    /**
     * This value is assigned to confirmText on every load, so no JSON key can change the confirm
     * label.
     */
    private final String defaultConfirmText = "Confirm";
    /**
     * This default is used for toolbarMode when the tbm key is absent.
     */
    private final int defaultMode           = 0;

    /**
     * The constructor values 1000 and 10000 apply until a load runs; the load's esi and prp
     * defaults repeat the same numbers, so an absent key gives the same result as no load.
     */
    private int eventSendInterval;
    private int pollPeriod;
    /**
     * This flag turns true only after loadFromJson has run to its last line, so a load that throws
     * leaves it false.
     */
    private boolean loaded = false;

    /**
     * The constructor sets only the two timing fields and the -1 check colours; every other field
     * waits for loadFromJson.
     */
    public ResourceModel () {
        eventSendInterval = 1000;
        pollPeriod = 10000;
        checkNhBgColor = -1;
        checkNhColor = -1;
        checkTitleColor = -1;
        checkAboutTextColor = -1;
        checkAboutBgColor = -1;
        checkAboutBottomColor = -1;
        checkSubTitleColor = -1;
        checkSubBgColor = -1;
        checkSubBottomColor = -1;
    }

    // Composes the arrow, minus and close icons over the background and over its vertically flipped copy.
    private void prepareBitmaps() {

        // If any one of the four source images is null, the method composes nothing and releases
        // nothing. The composed fields then keep whatever they held before, which is null on a
        // first load.
        if (minusImage != null
                && backgroundImage != null
                && arrowImage != null
                && closeImage != null) {

            // A scale of 1 on x and -1 on y mirrors the image top to bottom. For example, a pixel
            // at row 0 of a 367-row image lands on row 366.
            final Matrix matrix = new Matrix();
            matrix.preScale(1.0f, -1.0f);

            // The flipped copy is cut from the whole background, from 0,0 to its full width and
            // height, so it has the same size as the original. The final true asks for filtering
            // while the matrix is applied.
            final Bitmap flippedBackground = Bitmap.createBitmap(backgroundImage, 0, 0, backgroundImage.getWidth(), backgroundImage.getHeight(), matrix, true);

            // Each icon is combined twice, once over the plain background and once over the
            // flipped one, giving six results from three icons and two backgrounds.
            arrowBitmap        = ImageLoader.combine(backgroundImage, arrowImage);
            flippedArrowBitmap = ImageLoader.combine(flippedBackground, arrowImage);
            minusBitmap        = ImageLoader.combine(backgroundImage, minusImage);
            flippedMinusBitmap = ImageLoader.combine(flippedBackground, minusImage);
            closeBitmap        = ImageLoader.combine(backgroundImage, closeImage);
            flippedCloseBitmap = ImageLoader.combine(flippedBackground, closeImage);

            // The flipped background is only needed while the six combinations are made, so its
            // pixel memory is released right after them.
            flippedBackground.recycle();

            // Recycling frees the pixel memory of the sources, and setting the fields to null
            // stops later code from drawing a recycled bitmap. Because the sources end up null, a
            // repeat call without a new load passes the check above and does nothing.
            backgroundImage.recycle();
            backgroundImage = null;
            minusImage.recycle();
            minusImage  = null;
            arrowImage.recycle();
            arrowImage  = null;

        }

    }

    public String getUiUrl() {
        return uiUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getTermsUrl() {
        return termsUrl;
    }

    public String getTooltipTitle() {
        return tooltipTitle;
    }

    public String getTooltipBullet1() {
        return tooltipBullet1;
    }

    public String getTooltipBullet2() {
        return tooltipBullet2;
    }

    public int getTestEnabled() {
        return testEnabled;
    }

    public String getCheckTitle() {
        return checkTitle;
    }
    public String getCheckText() {
        return checkText;
    }
    public String getCheckOk() {
        return checkOk;
    }
    public String getCheckCancel() {
        return checkCancel;
    }
    public JSONObject getVariables() {
        return variables;
    }
    public boolean isTimedEnabled() {
        // Any positive ate value counts as enabled. With the default of 1 for an absent key the
        // result is true, while 0 or -1 gives false.
        return timedEnabled > 0;
    }

    /** The chat head shows the arrow on its background; pressed, the flipped one. */
    public Bitmap getChatHeadsBitmap() {
        return arrowBitmap;
    }

    public Bitmap getChatHeadsPressedBitmap() {
        return flippedArrowBitmap;
    }

    /**
     * This returns the same object as getChatHeadsBitmap, so recycling it through either getter
     * affects both.
     */
    public Bitmap getArrowBitmap() {
        return arrowBitmap;
    }

    public Bitmap getFlippedArrowBitmap() {
        return flippedArrowBitmap;
    }
    public Bitmap getMinusBitmap() {
        return minusBitmap;
    }
    public Bitmap getFlippedMinusBitmap() {
        return flippedMinusBitmap;
    }
    public String getReminderText() {
        return reminderText;
    }
    public String getReminderUrl() {
        return reminderUrl;
    }

    public boolean isRecordingEnabled() { return recordingEnabled; }

    public boolean isRecordingPaused() { return recordingPaused; }

    /**
     * This is the only setter here and the only field a caller can change after a load;
     * loadFromJson never writes it.
     */
    public void setRecordingPaused(boolean recordingPaused) { this.recordingPaused = recordingPaused; }

    /** The task text ends with a link to the privacy policy when the study gives its address. */
    public boolean isPolicyLinkEnabled() {
        // Because url_pp is read with getString, a loaded model always has a non-null address. The
        // empty check is therefore what decides the result after a load, and the null check only
        // matters before one.
        return privacyPolicyUrl != null && !privacyPolicyUrl.isEmpty();
    }

    /**
     * This returns the raw policy address, not separate link text, so callers should check
     * isPolicyLinkEnabled first to avoid showing an empty link.
     */
    public String getPolicyLinkText() {
        return privacyPolicyUrl;
    }

    public int getTaskDescriptionSize() {
        return taskDescriptionSize;
    }
    public String getTaskBarTitle() {
        return taskBarTitle;
    }
    public boolean isRecordAllViews() {
        return recordAllViews;
    }

    public String getCheckKoText() {
        return checkKoText;
    }
    public int getEventSendInterval() {
        return eventSendInterval;
    }

    /**
     * Keys read with getString, getInt or getJSONObject are required, and org.json throws
     * JSONException when one is missing or cannot be converted. Keys read with the opt methods
     * fall back to the given default. A throw stops the load midway, leaving the earlier fields
     * already replaced, the later ones unchanged, prepareBitmaps not run and loaded false.
     */
    public void loadFromJson (final JSONObject json) throws JSONException {

        giveUpBgColor  = ColorParser.parse(json.getString("bgcolor_give_up"));
        successBgColor = ColorParser.parse(json.getString("bgcolor_success"));
        skinColor      = ColorParser.parse(json.getString("color_skin"));
        language       = json.getString("lang");
        giveUpText     = json.getString("txt_give_up");
        successText    = json.getString("txt_success");
        giveUpColor    = ColorParser.parse(json.getString("color_give_up"));
        successColor   = ColorParser.parse(json.getString("color_success"));
        descColor      = ColorParser.parse(json.getString("color_desc"));
        // Only this colour among the first group is optional; when bgcolor_desc is absent, the
        // given rgb text is passed to ColorParser instead.
        descBgColor    = ColorParser.parse(json.optString("bgcolor_desc", "rgb(255,255,255)"));
        html           = json.getString("html");
        // The default image text is passed twice: as the fallback for an absent key and as the
        // second argument to decode.
        arrowImage     = ImageLoader.decode(json.optString("img_arrow", defaultArrowPng), defaultArrowPng);
        // Both values are required integers, and the getters later treat any non-zero value as
        // enabled.
        iqEnabled        = json.getInt("iq");
        fqEnabled        = json.getInt("fq");
        minusImage     = ImageLoader.decode(json.optString("img_minus", defaultMinusPng), defaultMinusPng);
        closeImage     = ImageLoader.decode(json.optString("close_img", defaultClosePng), defaultClosePng);
        backgroundImage = ImageLoader.decode(json.optString("img_bg", defaultBackgroundPng), defaultBackgroundPng);
        okText = json.getString("txt_ok");
        pnmText = json.getString("txt_pnm");
        pfLabel = json.getString("pf");
        connectLostTitle = json.optString("txt_cl_t", "Connectivity Lost");
        connectLostMessage = json.optString("txt_cl_m", "Do you want to retry or exit the study?");
        connectLostRetry = json.optString("txt_cl_r", "Retry");
        connectLostExit = json.optString("txt_cl_q", "Exit study");
        // The JSON is not consulted here; the fixed default text is stored on every load.
        confirmText = defaultConfirmText;
        cancelMessage = json.getString("txt_c_m");
        cancelOk = json.getString("txt_c_o");
        cancelCancel = json.getString("txt_c_c");
        questionnaireUrl = json.getString("url_q");
        uiUrl = json.getString("url_ui");
        imageUrl = json.getString("url_i");
        resultUrl = json.getString("url_r");
        privacyPolicyUrl = json.getString("url_pp");
        termsUrl = json.getString("url_te");
        // With a null fallback, an absent url_papi leaves getPapiUrl returning null. The two keys
        // after it use optString without a fallback, which in org.json gives an empty string
        // instead.
        papiUrl = json.optString("url_papi", null);
        csUrls = json.optString("url_cs_urls");
        csEvents = json.optString("url_cs_ev");
        tooltipTitle = json.getString("txt_tt_title");
        tooltipBullet1 = json.getString("txt_tt_bl1");
        tooltipBullet2 = json.getString("txt_tt_bl2");
        // Both switches default to 1, so leaving the key out turns the feature on.
        testEnabled = json.optInt("te", 1);
        timedEnabled = json.optInt("ate", 1);
        // The v object is required, so a JSON without it throws here, before any of the optional
        // settings below are read.
        variables = json.getJSONObject("v");

        rateInterval     = json.optInt("ri", 1);
        checkTitle       = json.optString("cm_title", "Would you like to finish the study you started earlier?");
        checkText        = json.optString("cm_txt", "It will take you only few minutes to answer the final questionnaire.");
        checkOk          = json.optString("cm_ok", "Continue");
        checkCancel      = json.optString("cm_cancel", "Exit Study");

        // Both reminder values default to empty strings rather than null, so callers test for
        // empty text, not null.
        reminderText     = json.optString("txt_rm", "");
        reminderUrl      = json.optString("url_rm", "");

        // Integer flags become booleans by testing for a value above zero. For example, t_rec 2
        // gives true, while 0 or -1 gives false; an absent key counts as 1 and gives true.
        recordingEnabled = json.optInt("t_rec", 1) > 0;
        taskDescriptionSize = json.optInt("td_size", 15);
        taskBarTitle     = json.optString("txt_tb_title", "Task Instructions");
        recordAllViews = json.optInt("rec_all_v", 0) > 0;

        // The result is null when the key is absent or is not a JSON object; no permission
        // handling reads this field inside this class.
        permissions = json.optJSONObject("permissions");

        checkKoText = json.optString("txt_cm_ko", "");
        checkOkText = json.optString("txt_cm_ok", "");
        checkSubText = json.optString("txt_cm_sb", "");

        backCameraEnabled = json.optInt("bc", 1) > 0;
        screenCaptureEnabled = json.optInt("scm", 0) > 0;

        locationConsentBanner = json.optInt("lcb", 0);

        String toolbarLogoData = json.optString("img_tb_logo", "");

        // Only non-empty logo text is decoded, with null as the second decode argument, so there
        // is no built-in logo to fall back on.
        toolbarLogo = (toolbarLogoData != null && !toolbarLogoData.isEmpty()) ? ImageLoader.decode(toolbarLogoData, null) : null;

        toolbarMode = json.optInt("tbm", defaultMode);

        // The %1$s marker is a positional format slot, meant to be filled with String.format by
        // whoever shows this title.
        locationTitle = json.optString("gl_t", "Allow %1$s to access this device's location");
        locationOkText = json.optString("gl_ok", "Allow");
        locationKoText = json.optString("gl_ko", "Block");

        // The fallbacks equal the constructor values, so an absent esi or prp gives 1000 and 10000
        // whether or not a load ran before.
        eventSendInterval = json.optInt("esi", 1000);
        pollPeriod = json.optInt("prp", 10000);

        // This must come after the four images above are decoded, because it reads them and then
        // recycles and clears three of them. Moving it earlier would leave the composed bitmaps
        // unbuilt.
        prepareBitmaps();

        // When check is absent, checkConfig and all nine check colours keep their earlier values,
        // which are null and -1 on a first load.
        JSONObject j = json.optJSONObject("check");
        if (j != null) {

            checkConfig = j;
            JSONObject style = j.optJSONObject("style");
            if (style != null) {
                // Each missing style key passes an empty string to ColorParser, so what an absent
                // colour becomes depends on how that parser handles empty input.
                checkNhBgColor        = ColorParser.parse(style.optString("bgcolor_nh", ""));
                checkNhColor          = ColorParser.parse(style.optString("color_nh", ""));
                checkTitleColor       = ColorParser.parse(style.optString("color_tit", ""));
                checkAboutTextColor   = ColorParser.parse(style.optString("color_abt", ""));
                checkAboutBgColor     = ColorParser.parse(style.optString("bgcolor_ab", ""));
                checkAboutBottomColor = ColorParser.parse(style.optString("color_abb", ""));
                checkSubTitleColor    = ColorParser.parse(style.optString("color_sbt", ""));
                checkSubBgColor       = ColorParser.parse(style.optString("bgcolor_sb", ""));
                checkSubBottomColor   = ColorParser.parse(style.optString("color_sbb", ""));
            }
        }
        // Both sub-objects are optional and become null when absent or when they are not JSON
        // objects.
        presentationConfig = json.optJSONObject("presentation");
        uploadConfig = json.optJSONObject("upload");


        // This runs only when every step above finished without throwing.
        loaded = true;
    }

    public String getCheckOkText() {
        return checkOkText;
    }

    public String getCheckSubText() {
        return checkSubText;
    }

    public boolean isBackCameraEnabled() {
        return backCameraEnabled;
    }

    public boolean isScreenCaptureEnabled() {
        return screenCaptureEnabled;
    }

    public boolean isLocationConsentBanner() {
        // Like the other integer flags, only a positive lcb value counts; the absent-key default
        // of 0 gives false.
        return locationConsentBanner > 0;
    }

    /**
     * The value is returned as stored, with no range check; defaultMode supplies 0 when tbm is
     * absent.
     */
    public int getToolbarMode() {
        return toolbarMode;
    }

    public Bitmap getToolbarLogo() {
        return toolbarLogo;
    }

    public String getPapiUrl() {
        return papiUrl;
    }

    public String getCsUrls() {
        return csUrls;
    }

    public String getCsEvents() {
        return csEvents;
    }

    /**
     * This and the following check colour getters return -1 until a load finds a check style, and
     * after that whatever ColorParser gave for each key.
     */
    public int getCheckNhBgColor() {
        return checkNhBgColor;
    }

    public int getCheckNhColor() {
        return checkNhColor;
    }

    public int getCheckTitleColor() {
        return checkTitleColor;
    }

    public int getCheckAboutTextColor() {
        return checkAboutTextColor;
    }

    public int getCheckAboutBgColor() {
        return checkAboutBgColor;
    }

    public int getCheckAboutBottomColor() {
        return checkAboutBottomColor;
    }

    public int getCheckSubTitleColor() {
        return checkSubTitleColor;
    }

    public int getCheckSubBgColor() {
        return checkSubBgColor;
    }

    public int getCheckSubBottomColor() {
        return checkSubBottomColor;
    }

    /**
     * The returned object is the same instance held by the model, so changes a caller makes to it
     * are seen by every later reader.
     */
    public JSONObject getCheckConfig() {
        return checkConfig;
    }

    public JSONObject getPresentationConfig() {
        return presentationConfig;
    }

    public JSONObject getUploadConfig() {
        return uploadConfig;
    }

    /**
     * This is given in the same unit as the constructor default of 10000, with no conversion
     * applied.
     */
    public int getPollPeriod() {
        return pollPeriod;
    }

    public int getSuccessBgColor() {
        return successBgColor;
    }
    public int getGiveUpBgColor() {
        return giveUpBgColor;
    }
    public String getHtml() {
        return html;
    }
    public int getSkinColor() {
        return skinColor;
    }
    public int getSuccessColor() {
        return successColor;
    }
    public int getGiveUpColor() {
        return giveUpColor;
    }
    public String getGiveUpText() {
        return giveUpText;
    }
    public String getSuccessText() {
        return successText;
    }
    public String getOkText() {
        return okText;
    }
    public int getDescColor() {
        return descColor;
    }
    public int getDescBgColor() {
        return descBgColor;
    }
    public boolean isIqEnabled() {
        // These two test for non-zero, unlike the other flags, which test for a value above zero.
        // So an iq value of -1 gives true here, while the same -1 for ate makes isTimedEnabled
        // false.
        return iqEnabled != 0;
    }
    public boolean isFqEnabled() {
        return fqEnabled != 0;
    }
    public String getPnmText() {
        return pnmText;
    }
    public String getPfLabel() {
        return pfLabel;
    }


    public String getConnectLostTitle() {
        return connectLostTitle;
    }
    public String getConnectLostMessage() {
        return connectLostMessage;
    }
    public String getConnectLostRetry() {
        return connectLostRetry;
    }
    public String getConnectLostExit() {
        return connectLostExit;
    }

    /**
     * After any load this returns the fixed default text; before a load it returns null.
     */
    public String getConfirmText() {
        return confirmText;
    }
    public String getCancelMessage() {
        return cancelMessage;
    }
    public String getCancelOk() {
        return cancelOk;
    }
    public String getCancelCancel() {
        return cancelCancel;
    }
    /**
     * The value comes from the required url_q key, so after a successful load it is never null,
     * though it may be empty.
     */
    public String getQuestionnaireUrl() {
        return questionnaireUrl;
    }
}
