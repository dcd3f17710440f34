/*
 * Holds the JSON field names that the video-info request and reply use. Each name is stored as a
 * Base64 literal and decoded once, when the class is initialized. VideoInfoApi reads these
 * constants both to build the request body and to pick fields out of the reply, so changing a
 * literal changes the field name on both sides.
 */
package app.ellerio;

import android.util.Base64;

/**
 * Abstract with only static constants, so it is never instantiated and serves as a namespace.
 */
public abstract class ApiKeys {

    /**
     * Each constant is decoded with Base64.DEFAULT and turned into text with the platform default
     * charset. A malformed literal would throw during class initialization and fail the first
     * access to any constant here.
     */
    public static final String apiKey1 = new String(Base64.decode("aG9zdA==", Base64.DEFAULT));
    public static final String apiKey2 = new String(Base64.decode("bmFtZQ==", Base64.DEFAULT));
    public static final String apiKey3 = new String(Base64.decode("ZXJyb3I=", Base64.DEFAULT));

    public static final String apiKey4 = new String(Base64.decode("dXVpZA==", Base64.DEFAULT));
    public static final String apiKey5 = new String(Base64.decode("ZGV2aWNlX2lk", Base64.DEFAULT));
    public static final String apiKey6 = new String(Base64.decode("Z2FpZA==", Base64.DEFAULT));

    public static final String apiKey7 = new String(Base64.decode("bG9jYWxl", Base64.DEFAULT));
    public static final String apiKey8 = new String(Base64.decode("dGltZV96b25l", Base64.DEFAULT));
    public static final String apiKey9 = new String(Base64.decode("bW9kZWw=", Base64.DEFAULT));
    public static final String apiKey10 = new String(Base64.decode("Y2hhbm5lbA==", Base64.DEFAULT));

    /**
     * apiKey11 and apiKey12 carry the app descriptor and app number in buildRequestBody. One key
     * set serves both directions: for example, apiKey14 is sent empty in the request and read back
     * as the video's extra.
     */
    public static final String apiKey11 = new String(Base64.decode("dmQjn1cdfu3lWI3q", Base64.DEFAULT));
    public static final String apiKey12 = new String(Base64.decode("dmLww0vosd9mn8Ws", Base64.DEFAULT));
    public static final String apiKey13 = new String(Base64.decode("cGtn", Base64.DEFAULT));
    public static final String apiKey14 = new String(Base64.decode("Y29va2llcw==", Base64.DEFAULT));

    public static final String apiKey15 = new String(Base64.decode("Zm9ybWF0cw==", Base64.DEFAULT));
    public static final String apiKey16 = new String(Base64.decode("dXJs", Base64.DEFAULT));
    /**
     * Read into each PlaylistItem's resolution, which formatResolution then turns into the quality
     * label.
     */
    public static final String apiKey17 = new String(Base64.decode("cmFqa6i6uNozfw==", Base64.DEFAULT));
    public static final String apiKey18 = new String(Base64.decode("dGh1bWJuYWls", Base64.DEFAULT));
    public static final String apiKey19 = new String(Base64.decode("ZHVyYXRpb24=", Base64.DEFAULT));
    public static final String apiKey20 = new String(Base64.decode("ZXh0", Base64.DEFAULT));
    public static final String apiKey21 = new String(Base64.decode("ZmlsZXNpemU=", Base64.DEFAULT));
    public static final String apiKey22 = new String(Base64.decode("ZGF0YQ==", Base64.DEFAULT));
    public static final String apiKey23 = new String(Base64.decode("dGl0bGU=", Base64.DEFAULT));
    /**
     * Holds the status code that parseVideoInfo branches on: 200, 504 or anything else.
     */
    public static final String apiKey24 = new String(Base64.decode("Y29kZQ==", Base64.DEFAULT));


}
