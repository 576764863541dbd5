/* Stand-in for the cropme library (not served by any registry here): a small working crop view. */
package com.takusemba.cropme;

import android.graphics.Bitmap;

public interface OnCropListener {

    void onSuccess(Bitmap bitmap);

    void onFailure(Exception e);
}
