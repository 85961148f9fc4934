package com.mivorio.dev355173.app361545;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipAllInputStream extends FilterInputStream
{
  public SkipAllInputStream(InputStream paramInputStream)
  {
    super(paramInputStream);
  }

  // Keeps skipping until done, reading a byte when the wrapped stream skips nothing.
  @Override
  public final long skip(long paramLong)
    throws IOException
  {
    long l1;
    long l;
    // Stops early only when read() reports end of stream. A request of zero or below skips nothing
    // and returns 0.
    for (l1 = 0L; l1 < paramLong; l1 += l)
    {
      l = this.in.skip(paramLong - l1);
      if (l == 0L)
      {
        int i = read();
        if (i < 0)
          return l1;
        l = 1L;
      }
    }
    return l1;
  }
}
