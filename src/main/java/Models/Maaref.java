/*
 * Holds one Maaref row. Sync fills it through the nine-argument constructor from the server JSON
 * and hands it to DBHelper.AddToMaaref, and MaarefAdapter reads MaarefID, Title and Pic from it.
 */
package Models;

/**
 * Plain data holder for one Maaref row. It has Maddahi's fields plus GroupID and Video. Fields are
 * package-private. The no-argument constructor leaves the ids at 0, the strings null and
 * LastModify at 0.0.
 */
public class Maaref {
    /**
     * MaarefID becomes the "ID" extra when MaarefAdapter's row is tapped.
     */
    int MaarefID,GroupID;
    /**
     * Pic holds a file name that the adapters append to the server's Files path.
     */
    String Title,Detail,Text,Pic,Video,Audio;
    /**
     * Stored as a double because Sync reads it with getDouble.
     */
    double LastModify;

    public Maaref()
    {

    }

    /**
     * Sync passes the arguments by position in this order. The six Strings share one type, so
     * swapping two of them still compiles but fills the wrong fields.
     */
    public Maaref(int MaarefID, int GroupID, String Title, String Detail, String Text, String Pic, String Video, String Audio, double LastModify)
    {
        this.MaarefID = MaarefID;
        this.GroupID = GroupID;
        this.Title = Title;
        this.Detail = Detail;
        this.Text = Text;
        this.Pic = Pic;
        this.Video = Video;
        this.Audio = Audio;
        this.LastModify = LastModify;
    }

    public int getMaarefID() {
        return MaarefID;
    }
    public void setMaarefID(int MaarefID) {
        this.MaarefID = MaarefID;
    }

    public int getGroupID() {
        return GroupID;
    }
    public void setGroupID(int GroupID) {
        this.GroupID = GroupID;
    }

    public String getTitle() {
        return Title;
    }
    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getDetail() {
        return Detail;
    }
    public void setDetail(String Detail) {
        this.Detail = Detail;
    }

    public String getText() {
        return Text;
    }
    public void setText(String Text) {
        this.Text = Text;
    }

    public String getPic() {
        return Pic;
    }
    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public String getVideo() {
        return Video;
    }
    public void setVideo(String Video) {
        this.Video = Video;
    }

    public String getAudio() {
        return Audio;
    }
    public void setAudio(String Audio) {
        this.Audio = Audio;
    }

    public double getLastModify() {
        return LastModify;
    }
    public void setLastModify(double LastModify) {
        this.LastModify = LastModify;
    }
}
