/*
 * Holds a bitmap with its size and the size of its bounding box after rotating by rotation
 * degrees. setBitmap records the size and recomputes the box, and a null bitmap leaves the old
 * sizes.
 */
package com.mivorio.dev355173.app361545;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class RotatedBitmap
{
  Bitmap bitmap;
  int width;
  int height;
  int rotation = 0;
  int rotatedWidth;
  int rotatedHeight;

  public RotatedBitmap()
  {
    setBitmap(null);
  }

  final void updateRotatedSize()
  {
    Matrix matrix = new Matrix();
    matrix.preTranslate(-this.width / 2, -this.height / 2);
    matrix.postRotate(this.rotation);
    matrix.postTranslate(this.width / 2, this.width / 2);
    RectF bounds = new RectF(0.0F, 0.0F, this.width, this.height);
    matrix.mapRect(bounds);
    // Only the box size is kept, so 100 by 50 at 90 degrees gives 50 by 100.
    this.rotatedWidth = ((int)bounds.width());
    this.rotatedHeight = ((int)bounds.height());
  }

  public final void setBitmap(Bitmap bitmap)
  {
    this.bitmap = bitmap;
    if (this.bitmap != null)
    {
      this.width = bitmap.getWidth();
      this.height = bitmap.getHeight();
      updateRotatedSize();
    }
  }
}
