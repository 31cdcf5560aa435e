package com.bribero.frame.callback;

public interface xUtilsPostCallBack {
    /**
     * Delivers the result and a tag string as two separate values.
     */
    void onPostResult(String result, String tag);
}
