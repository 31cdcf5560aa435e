package com.bribero.frame.callback;

public interface xUtilsPostCallBack {
    /**
     * Delivers the result and a cache string as two separate values.
     */
    void onPostResult(String result, String cache);
}
