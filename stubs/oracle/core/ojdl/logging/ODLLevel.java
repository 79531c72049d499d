// Stand-in for the diagnostic log levels, placed on java.util.logging's scale.
package oracle.core.ojdl.logging;

import java.util.logging.Level;

public class ODLLevel extends Level
{
    public static final ODLLevel ERROR = new ODLLevel("ERROR", Level.SEVERE.intValue());
    public static final ODLLevel NOTIFICATION = new ODLLevel("NOTIFICATION", Level.INFO.intValue());
    public static final ODLLevel CONFIG = new ODLLevel("CONFIG", Level.CONFIG.intValue());

    protected ODLLevel(String name, int value)
    {
        super(name, value);
    }
}
