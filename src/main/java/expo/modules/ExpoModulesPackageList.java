package expo.modules;

import expo.modules.kotlin.modules.Module;
import expo.modules.langslicesshare.LangslicesShareModule;
import java.util.Arrays;
import java.util.List;

/** The app's autolinked Expo modules, as autolinking generates them. */
public class ExpoModulesPackageList {
  public static List<Class<? extends Module>> getModulesList() {
    return Arrays.asList(LangslicesShareModule.class);
  }
}
