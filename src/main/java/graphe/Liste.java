/*
 * Holds one float weight per slot, all starting at zero; ajout overwrites a slot, and toString
 * reports how many slots are non-zero.
 */
package graphe;

public class Liste {

    public float present[] ;


    public Liste(){
        this.present = new float[1];
        present[0] = 0;
    }

    public Liste(int taille) {
        this.present = new float[taille];
        for (int a = 0; a < taille; a++){
            present[a] = 0;
        }
    }


    /**
     * The position must lie inside the array, or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void ajout(int position, float valeur) {
        this.present[position] = valeur;
    }

    public String toString(){
        int nb = 0;
        for (int p = 0; p < this.present.length; p++){
            if (this.present[p] != 0) nb++;
        }
        // only the count of non-zero entries is returned
        return " " + nb;
    }

}
