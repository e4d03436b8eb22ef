/*
 * Lets File.list or listFiles keep only names that begin with the SDK's cache file prefix; the
 * directory argument is ignored.
 */
package unnamed;

import com.unity3d.splash.services.core.properties.SdkProperties;

import java.io.File;
import java.io.FilenameFilter;

public final class CacheFileFilter implements FilenameFilter {

  @Override
  public final boolean accept(File dir, String name) {
    return name.startsWith(SdkProperties.getCacheFilePrefix());
  }
}
