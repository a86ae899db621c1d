/*
 * Carries one Maddahi record in package-private fields behind plain getters and setters with no
 * logic: an ID, five strings (Title, Detail, Text, Pic, Audio) and a LastModify value.
 */
package Models;

public class Maddahi {
    int MaddahiID;
    String Title,Detail,Text,Pic,Audio;
    double LastModify;

    public Maddahi()
    {

    }

    /**
     * The five strings are taken in the order Title, Detail, Text, Pic, Audio. Because they share
     * a type, swapping Pic and Audio at a call site compiles silently.
     */
    public Maddahi(int MaddahiID, String Title, String Detail, String Text, String Pic, String Audio, double LastModify)
    {
        this.MaddahiID = MaddahiID;
        this.Title = Title;
        this.Detail = Detail;
        this.Text = Text;
        this.Pic = Pic;
        this.Audio = Audio;
        this.LastModify = LastModify;
    }

    public int getMaddahiID() {
        return MaddahiID;
    }
    public void setMaddahiID(int MaddahiID) {
        this.MaddahiID = MaddahiID;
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
