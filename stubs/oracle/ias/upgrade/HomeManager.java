// Stand-in for the upgrade driver's home manager: reads the install type and homes from system properties.
package oracle.ias.upgrade;

public class HomeManager
{
    public static int getSourceInstallType()
    {
        return Integer.getInteger("upgrade.sourceInstallType", 0);
    }

    public static String getSourceHomePath()
    {
        return System.getProperty("upgrade.sourceHome");
    }

    public static String getDestHomePath()
    {
        return System.getProperty("upgrade.destHome");
    }
}
