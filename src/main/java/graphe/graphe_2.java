/*
 * Builds a word-by-word matrix of shared-document ratios, then carves out clusters of strongly
 * linked words. remplir must run first, because it gives each word one index shared by mot, sens
 * and matrice. CC seeds a cluster at the word with the highest remaining sens value and widens it
 * through voisins until a pass adds nothing. It then prints and erases clusters of more than five
 * words and recurses.
 */
package graphe;

import ListePonderee.Couple;
import ListePonderee.ListePonderee_2;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class graphe_2 {

    float matrice[][];
    String mot[];
    int nb;
    Hashtable H;

    float sens[] = new float[1];

    public graphe_2() {
        this.matrice = new float[1][1];
        this.mot = new String[1];
        this.nb = 0;
        this.H = new Hashtable();
    }

    /**
     * Prints the words as a header row, then one row per word; a cell is printed only when it
     * equals 0.
     */
    public void affiche (){
        int a, b;
        for (b = 0; b < nb; b++){
            System.out.print(this.mot[b] + "\t");
        }
        System.out.print("\n");
        for (a = 0; a < nb; a++){
            System.out.print(this.mot[a] + "\t");
            for (b = 0; b < nb; b++) {
                if ( this.matrice[a][b] == 0 )
                    System.out.print(this.matrice[a][b] + "\t");
            }
            System.out.print("\n");
        }

    }

    /**
     * present_doc maps each word to a Liste of per-document weights, and each Liste may hold at
     * most nbDoc entries or the copy into temp overflows.
     */
    public void remplir(Hashtable present_doc, int nbDoc, Hashtable sens) {
        int comp = 0;
        float temp[][];
        this.nb = present_doc.size();
        this.matrice = new float[this.nb][this.nb];
        this.mot = new String[this.nb];
        this.sens = new float[this.nb];
        temp = new float[this.nb][nbDoc];

        Object cle;

        // This loop and the one below enumerate the same unmodified table, so index i names the
        // same word in sens, mot and temp.
        Enumeration e = present_doc.keys();
        int i = 0;
        while(e.hasMoreElements()) {
            cle = e.nextElement();
            String sensString = (String)sens.get(cle);

            this.sens[i] = Float.parseFloat(sensString);
            i++;
        }


        for (int k = 0; k < this.nb; k++){
            for (int l = 0; l < this.nb; l++){
                this.matrice[k][l] = 0;
            }
        }
        Enumeration kes = present_doc.keys();
        Object key;

        i = 0;
        while(kes.hasMoreElements()) {
            key = kes.nextElement();
            this.mot[i] = (String)key;
            Liste l = (Liste)present_doc.get(key);
            for (int u=0; u<l.present.length; u++) {
                temp[i][u] = l.present[u];
            }
            i++;
        }

        double score = 0.0;
        double minscore = 1.0;

        int compt = 0;
        for (int l = 0 ; l < this.nb; l++) {
            int first = 0;
            for (int c = 0; c < this.nb; c++) {
                if (l != c) {
                    int nbSim = 0;
                    comp = 0;
                    // The cell is the share of l's documents that also contain c: if l is positive
                    // in documents 0,1,2,3 and c in 1,3,5, then comp is 2, nbSim is 4 and the cell
                    // is 0.5. A word with no positive document gives 0/0, which is NaN.
                    for (int z = 0; z < nbDoc; z++) {
                        if (temp[l][z] > 0) nbSim++;
                        if (temp[l][z] > 0 && temp[c][z] > 0) comp++;
                    }
                    this.matrice[l][c] = (float)comp/nbSim;
                }

                // score tracks the largest cell and minscore the smallest positive one, while
                // compt counts all nb*nb cells visited, the diagonal included.
                if (this.matrice[l][c] > score) score = this.matrice[l][c];
                if (this.matrice[l][c] > 0 && this.matrice[l][c] < minscore) minscore = this.matrice[l][c];
                compt++;
            }
        }
        System.out.println(score);
        System.out.println(minscore);
        System.out.println(compt);
    }

    public void matSens (Hashtable H) {
        this.H = H;
    }

    /**
     * Each call consumes at least one positive sens entry through plusProche, so the recursion
     * ends when none is left, and its depth grows with that count.
     */
    public void CC () {
        Vector v = new Vector();
        Vector sensT;
        int index = plusProche();

        if (index>-1) {
            sensT = new Vector();
            sensT.addElement(new Integer(index));

            boolean instable = true;
            float N;

            // The first expansion from the seed accepts links above 0.15, and every later pass
            // accepts only links above 0.8.
            N = 0.15F;

            while(instable) {
                int ancien = sensT.size();
                voisins(sensT, N);
                int nouveau = sensT.size();

                N = 0.8F;

                if (ancien == nouveau) instable = false;
            }
            // Only clusters of more than five words are reported and erased; smaller ones stay in
            // the matrix, although their seed keeps sens 0.
            if (sensT.size() > 5) {
                System.out.println("--- SENS ---");

                for (int sensi=0; sensi<sensT.size(); sensi++) {
                    int sec = ((Integer)sensT.elementAt(sensi)).intValue();
                    v.addElement(new Couple(this.mot[sec], this.sens[sec]));
                    sens[sec] = 0;
                    this.mot[sec] = "";
                    // Zeroing both the row and the column cuts every link to this word, so later
                    // clusters cannot reach it.
                    for (int J=0; J<this.nb; J++) {
                        this.matrice[sec][J] = 0;
                        this.matrice[J][sec] = 0;

                    }
                }

                ListePonderee_2.tri(v);

                for (int l=0; l<v.size() && l<25; l++) {
                    System.out.println(v.elementAt(l));
                }
            }

            sensT.clear();
            sens[index] = 0.0F;

            CC();
        }
    }

    /**
     * Only the first max indices, the ones present on entry, are expanded; indices added during
     * this pass are expanded on the caller's next pass.
     */
    public void voisins(Vector vec_ins, float N) {
        int max = vec_ins.size();

        for (int i=0; i<max; i++) {
            int sec = ((Integer)vec_ins.elementAt(i)).intValue();
            for (int l=0; l<this.matrice.length; l++) {
                if (this.matrice[sec][l] > N) {
                    ajout(vec_ins, l);
                }
            }
        }
    }

    public void ajout(Vector vec_ins, int index2) {
        boolean isInside = false;
        for (int l=0; l<vec_ins.size(); l++) {
            if (((Integer)vec_ins.elementAt(l)).intValue() == index2) isInside = true;
        }
        if (!isInside) vec_ins.addElement(new Integer(index2));
    }

    /**
     * Returns the index of the largest positive sens value and zeroes that entry, or returns -1
     * when no value is above 0; on a tie the first index wins.
     */
    public int plusProche () {
        float sens_max = 0;
        int indice_max = -1;

        for (int l=0; l<this.sens.length; l++) {
            if (this.sens[l] > sens_max) {
                sens_max = this.sens[l];
                indice_max = l;
            }
        }

        if (indice_max > -1) this.sens[indice_max]= 0;



        return indice_max;
    }
}
