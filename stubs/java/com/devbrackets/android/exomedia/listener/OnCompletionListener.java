// Small replacement for ExoMedia's completion callback (ExoMedia is not served by any registry).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
    void onCompletion();
}
