package de.meldalio.tpd.sbp.sync.imap;

/**
 * Result of one folder sync: the number of messages saved and the number requested but not saved.
 */
public class ImapController$MessagesDownloadResult
{

    public int getDownloaded()
    {
        return downloaded;
    }

    public boolean hasDownloaded()
    {
        return downloaded > 0;
    }

    public boolean hasFailed()
    {
        return failed > 0;
    }

    public String toString()
    {
        return (new StringBuilder()).append("MessagesDownloadResult{downloaded=").append(downloaded).append(", ").append("failed=").append(failed).append("}").toString();
    }

    public int downloaded;
    public int failed;

    public ImapController$MessagesDownloadResult()
    {
    }
}
