package com.mivorio.dev355173.app361545;

import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  final RssService service;
  String message;

  public ToastRunnable(RssService paramRssService, String paramString)
  {
    this.service = paramRssService;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    // 0 is Toast.LENGTH_SHORT. Toast needs a thread with a Looper, such as the main thread.
    Toast.makeText(this.service, this.message, 0).show();
  }
}
