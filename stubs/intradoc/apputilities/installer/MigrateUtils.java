// Stand-in for the migrator's factory and progress text.
package intradoc.apputilities.installer;

public class MigrateUtils
{
    public static Migrator createMigrator()
    {
        return new Migrator(new MigrationEnvironment());
    }

    public static String createProgressString(String text, float current, float total)
    {
        return text + " (" + current + "/" + total + ")";
    }
}
