/*
 * Carries one Ziarat record in package-private fields behind plain getters and setters with no
 * logic: an ID, five strings (Title, Detail, Text, Pic, Audio) and a LastModify value.
 */
package Models;

public class Ziarat {
    int ZiaratID;
    String Title,Detail,Text,Pic,Audio;
    double LastModify;

    public Ziarat()
    {

    }

    /**
     * The strings are positional: Title, Detail, Text, Pic, Audio. Swapping any two of them
     * compiles without error.
     */
    public Ziarat(int ZiaratID, String Title, String Detail, String Text, String Pic, String Audio, double LastModify)
    {
        this.ZiaratID = ZiaratID;
        this.Title = Title;
        this.Detail = Detail;
        this.Text = Text;
        this.Pic = Pic;
        this.Audio = Audio;
        this.LastModify = LastModify;
    }

    public int getZiaratID() {
        return ZiaratID;
    }
    public void setZiaratID(int ZiaratID) {
        this.ZiaratID = ZiaratID;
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
