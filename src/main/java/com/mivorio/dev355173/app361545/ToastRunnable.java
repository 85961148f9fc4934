package com.mivorio.dev355173.app361545;

import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  final RssService service;
  String message;

  public ToastRunnable(RssService service, String message)
  {
    this.service = service;
    this.message = message;
  }

  @Override
  public final void run()
  {
    // Toast needs a thread with a Looper, such as the main thread.
    Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
  }
}
