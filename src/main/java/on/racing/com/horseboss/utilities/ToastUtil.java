/*
 * Shows a short message as a toast. On Android 12 and later it inflates a custom layout, sizes the
 * text by screen density and shows it half a second later. Earlier versions use the platform's
 * plain text toast, shown at once. Returns the toast, or null if anything throws.
 */
package on.racing.com.horseboss.utilities;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import on.racing.com.horseboss.R;
import on.racing.com.horseboss.customComponent.CusTranslateTextView;

public class ToastUtil {
    public static Toast showCustomViewToast(Context context, String text, int duration) {
        try {
            Toast toast = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                toast = new Toast(context);
                toast.setDuration(duration);
                LayoutInflater inflater = LayoutInflater.from(context);
                View layout = inflater.inflate(R.layout.view_custom_toast, null);
                CusTranslateTextView tv = layout.findViewById(R.id.tvMsg);

                int densityDpi = context.getResources().getDisplayMetrics().densityDpi;
                // Screens below 450 dpi get 14dp text and denser ones get 16dp; for example, a 420
                // dpi device gets 14.
                if (densityDpi < DisplayMetrics.DENSITY_450) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                } else {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                }

                if (tv != null) {
                    tv.setText(text);
                }
                toast.setView(layout);
                Toast finalToast = toast;
                // Handler() binds to the calling thread's looper, so this must run on a thread
                // that has one, such as the main thread.
                new Handler().postDelayed(() -> {
                    if (finalToast != null) {
                        finalToast.show();
                    }
                }, 500);

            } else {
                toast = Toast.makeText(context, text, duration);
                toast.show();
            }
            return toast;
        } catch (Exception e) {
            return null;
        }
    }

}
