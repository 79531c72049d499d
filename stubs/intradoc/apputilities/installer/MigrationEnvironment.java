// Stand-in for the migrator's settings and state.
package intradoc.apputilities.installer;

import intradoc.common.ReportProgress;

import java.util.ArrayList;
import java.util.List;

public class MigrationEnvironment
{
    public ReportProgress m_reportProgress;
    public String m_migrateType;
    public String m_productName;
    public String m_dbType;
    public String m_sourceBinDir;
    public String m_targetIntradocDir;
    public String m_targetDomainDir;
    public String m_targetHomeDir;
    public List<MigrateItem> m_items = new ArrayList<MigrateItem>();
    public int m_currentItemIndex;
}
