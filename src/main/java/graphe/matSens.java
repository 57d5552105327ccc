/*
 * Turns per-document lists of weighted words into per-word Liste rows, then averages each word's
 * positive weights into a table of string values that graphe_2.remplir parses back.
 */
package graphe;

import ListePonderee.Couple;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class matSens {

    public static Hashtable ajout(Vector vec) {
        Couple cou;
        Hashtable present_doc = new Hashtable();
        Liste l;

        Vector v;
        int size;

        for (int p = 0; p < vec.size(); p++){
            v = (Vector)vec.elementAt(p);
            size = v.size();
            for (int i=0; i<size; i++) {
                cou = (Couple)v.elementAt(i);
                l = (Liste)present_doc.get(cou.getMot());

                if (l == null) {
                    l = new Liste(vec.size());
                    present_doc.put(cou.getMot(), l);

                }
                // Each weight is divided by its document's size, so a weight of 2 in a document of
                // 4 couples stores 0.5; a word repeated in one document keeps only its last value.
                l.ajout(p, cou.getPoids()/size);
            }
        }

        return present_doc;
    }


    public static Hashtable motSens (Hashtable present_doc) {
        Hashtable S = new Hashtable();

        Enumeration kes = present_doc.keys();
        Object key;

        float temp_sens = 0;
        int k;
        float fr = 0;
        int nb;
        while(kes.hasMoreElements()) {
            key = kes.nextElement();

            temp_sens = 0.0F;
            fr = 0.0F;
            nb = 0;

            Liste l_temp = (Liste)present_doc.get(key);
            for (k=0; k<l_temp.present.length; k++) {
                fr = l_temp.present[k];
                if (fr > 0.0F) {
                    temp_sens += fr;
                    nb++;
                }
            }

            // Only positive entries are averaged, so 0.5, 0 and 0.25 give 0.75/2 = 0.375; a word
            // with no positive entry gives 0/0, stored as "NaN".
            S.put(key, Float.toString(temp_sens/nb));
        }

        return S;
    }


    class flottant {
        public float f;

        public void flottant(float f) {
            this.f = f;
        }

    }

}
