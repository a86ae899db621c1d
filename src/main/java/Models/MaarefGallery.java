/*
 * Pairs one picture string with its own gallery ID and a MaarefID, plus a LastModify value, in a
 * plain holder with accessors and no checks.
 */
package Models;

public class MaarefGallery {
    int MaarefGalleryID,MaarefID;
    String Pic;
    double LastModify;

    public MaarefGallery()
    {

    }

    /**
     * MaarefID is stored as given, and nothing here validates it. The empty constructor leaves
     * both IDs at 0 and Pic null.
     */
    public MaarefGallery(int MaarefGalleryID, int MaarefID, String Pic, double LastModify)
    {
        this.MaarefGalleryID = MaarefGalleryID;
        this.MaarefID = MaarefID;
        this.Pic = Pic;
        this.LastModify = LastModify;
    }

    public int getMaarefGalleryID() {
        return MaarefGalleryID;
    }

    public void setMaarefGalleryID(int MaarefGalleryID) {
        this.MaarefGalleryID = MaarefGalleryID;
    }

    public int getMaarefID() {
        return MaarefID;
    }

    public void setMaarefID(int MaarefID) {
        this.MaarefID = MaarefID;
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
