// Stand-in for the upgrade driver's progress display: keeps the values and prints a line per status label.
package oracle.ias.upgrade;

public class UpgradeProgress
{
    public int m_totalCount;
    public int m_currentCount;
    public String m_statusLabel;

    public void setTotalConfigCount(int count)
    {
        m_totalCount = count;
    }

    public void setCurrentCount(int count)
    {
        m_currentCount = count;
    }

    public void setCurrentStatusLabel(String label)
    {
        m_statusLabel = label;
        System.out.println("[" + m_currentCount + "/" + m_totalCount + "] " + label);
    }
}
