/*
 * Holds a single debug switch that starts off.
 */
package unnamed;

public class DebugConfig {
    public boolean enableDebug = false;
}
