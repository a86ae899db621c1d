package Models;

/**
 * The boolean is stored in State and read back through isState. Both the constructor and setState
 * take it under the parameter name Install. The no-argument constructor leaves State false.
 */
public class Pack {
    int PackID;
    String Title,Pic;
    boolean State;

    public Pack()
    {

    }

    public Pack(int PackID, String Title, String Pic, boolean Install)
    {
        this.PackID = PackID;
        this.Title = Title;
        this.Pic = Pic;
        this.State = Install;
    }

    public int getPackID() {
        return PackID;
    }

    public void setPackID(int PackID) {
        this.PackID = PackID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getPic() {
        return Pic;
    }

    public void setPic(String Pic) {
        this.Pic = Pic;
    }

    public boolean isState() {
        return State;
    }

    public void setState(boolean Install) {
        this.State = Install;
    }
}
