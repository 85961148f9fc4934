package com.mivorio.dev355173.app361545;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFixInputStream extends FilterInputStream
{
  public SkipFixInputStream(InputStream in)
  {
    super(in);
  }

  // Keeps skipping until done, reading a byte when the wrapped stream skips nothing.
  @Override
  public final long skip(long n)
    throws IOException
  {
    long skipped;
    long count;
    // Returns less than requested only at end of stream. A zero or negative request returns 0.
    for (skipped = 0L; skipped < n; skipped += count)
    {
      count = this.in.skip(n - skipped);
      if (count == 0L)
      {
        int b = read();
        if (b < 0)
          return skipped;
        count = 1L;
      }
    }
    return skipped;
  }
}
