/*
 * Adapts a MigrateItem to ConfigUpgradeItem, passing its name and spec to the base class and
 * reading the display list, progress units and directory flag straight from the wrapped item.
 */
package oracle.ias.upgrade.config.ucm;

import intradoc.apputilities.installer.MigrateItem;

import java.util.List;

import oracle.ias.upgrade.config.ConfigUpgradeItem;

/**
 * wrapper for instances of
 * intradoc.apputilities.installer.MigrateItem
 */
public class IdcConfigUpgradeItemWrapper extends ConfigUpgradeItem
{
    public final MigrateItem m_item;

    public IdcConfigUpgradeItemWrapper(MigrateItem item)
    {
        super(item.m_name, item.m_spec);
        m_item = item;
    }

    @Override
    public List<String> getDisplayList()
    {
        return m_item.m_summaryList;
    }

    @Override
    public int getProgressUnits()
    {
        return m_item.m_progressUnits;
    }

    @Override
    public boolean isDirectory()
    {
        // A spec ending in "/", such as "config/", counts as a directory; "config.cfg" does not.
        return m_item.m_spec.endsWith("/");
    }

}
