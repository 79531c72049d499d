// Stand-in for the upgrade driver's item base class: one configuration item that the driver lists and counts.
package oracle.ias.upgrade.config;

import java.util.List;

public abstract class ConfigUpgradeItem
{
    public final String m_name;
    public final String m_spec;

    public ConfigUpgradeItem(String name, String spec)
    {
        m_name = name;
        m_spec = spec;
    }

    public abstract List<String> getDisplayList();

    public abstract int getProgressUnits();

    public abstract boolean isDirectory();
}
