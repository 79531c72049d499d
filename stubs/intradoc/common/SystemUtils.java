// Stand-in for the migrator's global flags.
package intradoc.common;

public class SystemUtils
{
    public static boolean m_verbose;
}
