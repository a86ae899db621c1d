/*
 * Carries one Amaken record in package-private fields behind plain getters and setters with no
 * logic: its own ID, a GroupID, four text fields and a LastModify value.
 */
package Models;

public class Amaken {
    int AmakenID,GroupID;
    String Title,Detail,Text,Pic;
    double LastModify;

    public Amaken()
    {

    }

    /**
     * The two leading ints are AmakenID and then GroupID. Because both are int, passing them
     * swapped compiles and goes unnoticed. The same holds for Title, Detail, Text and Pic, which
     * are taken in that order.
     */
    public Amaken(int AmakenID, int GroupID, String Title, String Detail, String Text, String Pic, double LastModify)
    {
        this.AmakenID = AmakenID;
        this.GroupID = GroupID;
        this.Title = Title;
        this.Detail = Detail;
        this.Text = Text;
        this.Pic = Pic;
        this.LastModify = LastModify;
    }

    public int getAmakenID() {
        return AmakenID;
    }
    public void setAmakenID(int AmakenID) {
        this.AmakenID = AmakenID;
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

    public double getLastModify() {
        return LastModify;
    }
    public void setLastModify(double LastModify) {
        this.LastModify = LastModify;
    }
}
