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

  /**
   * Computes the bounding box of the bitmap after rotation. For example, 100x50 at 90 degrees
   * gives 50x100, and at 0 degrees it stays 100x50.
   */
  final void updateRotatedSize()
  {
    Matrix localMatrix = new Matrix();
    localMatrix.preTranslate(-this.width / 2, -this.height / 2);
    localMatrix.postRotate(this.rotation);
    localMatrix.postTranslate(this.width / 2, this.width / 2);
    RectF localRectF = new RectF(0.0F, 0.0F, this.width, this.height);
    localMatrix.mapRect(localRectF);
    // The int casts truncate, so 45 degrees on 100x100 yields 141 instead of 141.42.
    this.rotatedWidth = ((int)localRectF.width());
    this.rotatedHeight = ((int)localRectF.height());
  }

  public final void setBitmap(Bitmap paramBitmap)
  {
    this.bitmap = paramBitmap;
    // A null bitmap keeps the previous sizes. Only setBitmap recomputes them, so a rotation change
    // alone needs a separate updateRotatedSize call.
    if (this.bitmap != null)
    {
      this.width = paramBitmap.getWidth();
      this.height = paramBitmap.getHeight();
      updateRotatedSize();
    }
  }
}
