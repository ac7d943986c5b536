// Small replacement for ExoMedia's prepared callback (ExoMedia is not served by any registry).
package com.devbrackets.android.exomedia.listener;

public interface OnPreparedListener {
    void onPrepared();
}
