/*
 * Holds one advice record in plain fields with getters and setters and no logic or validation. An
 * instance is either filled at once through the six-argument constructor or built empty and set
 * field by field.
 */
package Models;

public class Advice {
    /**
     * The fields are package-private, so other classes in Models can read and write them without
     * the accessors.
     */
    int AdviceID;
    String Title,Detail,Text,Pic;
    double LastModify;

    public Advice()
    {

    }

    /**
     * The arguments are positional: ID, Title, Detail, Text, Pic, LastModify. Passing two of the
     * four strings swapped still compiles.
     */
    public Advice(int AdviceID, String Title, String Detail, String Text, String Pic, double LastModify)
    {
        this.AdviceID = AdviceID;
        this.Title = Title;
        this.Detail = Detail;
        this.Text = Text;
        this.Pic = Pic;
        this.LastModify = LastModify;
    }

    public int getAdviceID() {
        return AdviceID;
    }
    public void setAdviceID(int AdviceID) {
        this.AdviceID = AdviceID;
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
