/*
 * Moves the watermark, then reschedules itself on the host's handler, so it repeats until removed
 * from that handler.
 */
package unnamed;

public final class WatermarkRefreshRunnable implements Runnable {
  public final WatermarkTimer owner;

  public WatermarkRefreshRunnable(WatermarkTimer owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    this.owner.host.ChangeWatermarkPosition();
    // nextInt(1000) gives 0 to 999, so the next move comes 1000 to 1999 ms later.
    int delayMillis = this.owner.host.m_Random.nextInt(1000) + 1000;
    this.owner.host.m_WatermarkSizeHandler.postDelayed(this, delayMillis);
  }
}
