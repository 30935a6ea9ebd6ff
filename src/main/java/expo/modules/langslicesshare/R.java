package expo.modules.langslicesshare;

public final class R {
  private R() {}
}
