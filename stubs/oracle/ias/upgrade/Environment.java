// Stand-in for the upgrade driver's environment: reads the database and command types from system properties.
package oracle.ias.upgrade;

public class Environment
{
    public static Environment getEnvironment()
    {
        return new Environment();
    }

    public String getTargetType()
    {
        return System.getProperty("upgrade.dbType");
    }

    public String getCommandType()
    {
        return System.getProperty("upgrade.commandType");
    }
}
