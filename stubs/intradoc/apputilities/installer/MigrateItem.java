// Stand-in for one migrator item: a top-level entry of the source folder and the files it holds.
package intradoc.apputilities.installer;

import java.util.ArrayList;
import java.util.List;

public class MigrateItem
{
    public String m_name;
    public String m_spec;
    public List<String> m_summaryList = new ArrayList<String>();
    public int m_progressUnits;
}
