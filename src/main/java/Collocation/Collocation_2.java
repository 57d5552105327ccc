/*
 * Collects multiword expressions ("collocations") around a target word cible found in a text, each
 * paired with a hit-count weight. rechercheCollocations builds one regex per joining form (hyphen,
 * space and several French prepositions or articles) on each side of cible, and a twin regex that
 * isolates the neighbouring word. Each match goes to ajoutCollocation, which normalises the
 * phrase, asks valideCollocation for a hit count and, on acceptance, runs a new instance with the
 * phrase as its target over the same stored texte. Results accumulate in collocations. The
 * lemmatiser and EvteTo_2 helpers are static, so they are shared by every instance, including the
 * nested ones.
 */
package Collocation;

import EvteTo.EvteTo_2;

import Lemmatiseur.Lemmatiseur_2;

import ListePonderee.Couple;

import RensaVia.RensaVia_2;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.util.regex.Pattern.CASE_INSENSITIVE;

public class Collocation_2 {
    /**
     * Counts valideCollocation calls on this instance only; each nested instance created in
     * ajoutCollocation keeps its own count.
     */
    public int nbValidations = 0;
    /**
     * Static and reassigned by every constructor, so creating any instance replaces the helper
     * used by all instances.
     */
    static EvteTo_2 evteto;
    static Lemmatiseur_2 lemmatiseur;
    /**
     * Holds Couple (word, weight) entries; the ajout methods add a word only if no entry already
     * has an equal getMot().
     */
    public Vector collocations;
    private String cible;
    /**
     * Minimum hit count a phrase needs in valideCollocation; also passed as hmin to nested
     * searches.
     */
    static int hitMin = 750;
    /**
     * Minimum ratio of phrase hits to target hits: with hitCible 50000 a phrase needs at least
     * 1000 hits.
     */
    static float pourcentageMin = 0.02f;

    private String texte;           //texte à étudier afin d'y trouver de nouvelles collocations

    /**
     * Set once by the three-argument constructor and left at 0 by the default one; with 0, the
     * float division in valideCollocation gives Infinity (or NaN for 0 hits), and neither is below
     * pourcentageMin, so only hitMin filters.
     */
    private int hitCible;

    /**
     * Makes an empty instance with fresh helpers that replace the shared static ones, and does no
     * hit lookup.
     */
    public Collocation_2() {
        texte = "";
        cible = "";
        collocations = new Vector();
        lemmatiseur = new Lemmatiseur_2();
        evteto = new EvteTo_2();
        hitCible = 0;
    }

    /**
     * Parentheses are stripped because cible is pasted unescaped into the regexes of
     * rechercheCollocations, where they would add capture groups and shift group(1).
     */
    public Collocation_2(String mot, Lemmatiseur_2 lemmatiseur, EvteTo_2 evteto) {
        this.evteto = evteto;
        texte = "";

        cible = mot.replaceAll("\\(", "");
        cible = cible.replaceAll("\\)", "");
        collocations = new Vector();
        this.lemmatiseur = lemmatiseur;

        // One hit lookup per instance, so each accepted phrase that is searched recursively costs
        // one more lookup here.
        hitCible = RensaVia_2.hitGoogle("\"" + cible + "\"");
    }

    public void setCible(String cible) {
        this.cible = cible;
    }

    public String getCible() {
        return cible;
    }

    /**
     * Duplicates are ignored, so the first weight recorded for a word is kept.
     */
    public void ajout(String mot, int nombre) {
        if (!present(mot)) collocations.addElement(new Couple(mot, nombre));
    }

    /**
     * Linear, case-sensitive scan, so "Chat" and "chat" count as different entries.
     */
    public boolean present(String mot) {
        for (int i = 0; i < collocations.size(); i++)
            if (((Couple) collocations.elementAt(i)).getMot().equals(mot)) return true;
        return false;
    }

    public void ajout(Couple c) {
        if (!present(c.getMot())) collocations.addElement(c);
    }

    /**
     * Normalises the phrase, filters it and may recurse on it; h is not read. Example: "'maison DE
     * l' ÉCOLE'" loses its outer apostrophes, each token keeps its first character and lowercases
     * the rest, giving "maison De l' École", then "maison De l'École".
     */
    public void ajoutCollocation(String coll, float h, String mot) {
        // Becomes 1 when a nested collocation carries more than 60% of this phrase's hits, which
        // stops the phrase itself from being added.
        int nouvelleCollocationAInserer = 0;
        coll = coll.replaceAll("'$", "").replaceAll("^'", "").trim();
        mot = mot.trim();
        String[] t = coll.split("\\s+");
        coll = "";
        for (int i = 0; i < t.length; i++) {
            char premiereLettre = t[i].charAt(0);
            String lettresSuivantes = t[i].toLowerCase();
            coll = coll + premiereLettre;
            coll = coll + lettresSuivantes.substring(1, lettresSuivantes.length());
            if (i != t.length - 1) coll = coll + " ";
        }
        coll = coll.replaceAll("' ", "'");

        // Checked before validation so that known phrases and the target cost no hit lookup.
        if ((present(coll)) || (coll.equals(cible))) return;
        // Returns either the hit count (at least hitMin, so positive) or -1, so i > 0 means the
        // phrase was accepted.
        int i = valideCollocation(coll, mot, hitCible);

        if (i > 0) {
            // The nested instance has its own empty collocations list and its own hitCible, and it
            // scans the same texte stored by rechercheCollocations, so that method must run first
            // or the nested search sees an empty text.
            Collocation_2 collTemp = new Collocation_2(coll, lemmatiseur, evteto);
            collTemp.rechercheCollocations(texte, hitMin);
            for (int k = 0; k < collTemp.collocations.size(); k++) {
                float t1 = ((Couple) collTemp.collocations.elementAt(k)).getPoids();
                // t1 is a float, so the ratio is not truncated: with i = 10000, a nested weight of
                // 7000 gives 0.7 and sets the flag.
                if (t1 / i > 0.6) nouvelleCollocationAInserer = 1;
            }
            // All nested results are merged whatever the flag, and ajout drops the ones already
            // present.
            for (int k = 0; k < collTemp.collocations.size(); k++) ajout((Couple) collTemp.collocations.elementAt(k));
            if (nouvelleCollocationAInserer == 0) ajout(coll, i);
        } else return;
    }

    /* analyse un texte en cherchant le mot et en rapportant les mots qui l'accompagnent : */
    public void rechercheCollocations(String texte, float hmin) {
        // Stored so that ajoutCollocation can give the same text to nested instances.
        this.texte = texte;
        String bseq = "\\s+";
        String mot = "[^\\s]+";
        // Puts a space after every apostrophe in cible, so "l'eau" becomes "l' eau"; the change
        // stays in the field and is what getCible returns afterwards.
        String[] dec = cible.split("'");
        int i;
        if (dec.length > 1) {
            cible = "";
            for (i = 0; i < dec.length - 1; i++) {
                cible = cible + dec[i];
                cible = cible + "' ";
            }
            cible = cible + dec[i];
        }

        // Each pattern in this block captures the whole phrase (neighbour, joining form and cible)
        // as group 1; mot stands for any run of non-whitespace characters.
        Pattern pMotTiretAvant = Pattern.compile("(" + mot + "-" + cible + ")", CASE_INSENSITIVE);
        Pattern pMotTiretApres = Pattern.compile("(" + cible + "-" + mot + ")", CASE_INSENSITIVE);
        Pattern pMotAvant = Pattern.compile("(" + mot + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pMotApres = Pattern.compile("(" + cible + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pDeAvant = Pattern.compile("(" + mot + bseq + "de" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pDeApres = Pattern.compile("(" + cible + bseq + "de" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pDuAvant = Pattern.compile("(" + mot + bseq + "du" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pDuApres = Pattern.compile("(" + cible + bseq + "du" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pDesAvant = Pattern.compile("(" + mot + bseq + "des" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pDesApres = Pattern.compile("(" + cible + bseq + "des" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pDapostropheAvant = Pattern.compile("(" + mot + bseq + "d'" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pDapostropheApres = Pattern.compile("(" + cible + bseq + "d'" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pDAvant = Pattern.compile("(" + mot + bseq + "d'" + cible + ")", CASE_INSENSITIVE);
        Pattern pDApres = Pattern.compile("(" + cible + bseq + "d'" + mot + ")", CASE_INSENSITIVE);
        Pattern pDeLAvant = Pattern.compile("(" + mot + bseq + "de l'" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pDeLApres = Pattern.compile("(" + cible + bseq + "de l'" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pDeCollAvant = Pattern.compile("(" + mot + bseq + "de l'" + cible + ")", CASE_INSENSITIVE);
        Pattern pDeCollApres = Pattern.compile("(" + cible + bseq + "de l'" + mot + ")", CASE_INSENSITIVE);
        Pattern pDeaAvant = Pattern.compile("(" + mot + bseq + "de la" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pDeaApres = Pattern.compile("(" + cible + bseq + "de la" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pAAvant = Pattern.compile("(" + mot + bseq + "à" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pAApres = Pattern.compile("(" + cible + bseq + "à" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pAuAvant = Pattern.compile("(" + mot + bseq + "au" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pAuApres = Pattern.compile("(" + cible + bseq + "au" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pAuxAvant = Pattern.compile("(" + mot + bseq + "aux" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pAuxApres = Pattern.compile("(" + cible + bseq + "aux" + bseq + mot + ")", CASE_INSENSITIVE);
        Pattern pALaAvant = Pattern.compile("(" + mot + bseq + "à la" + bseq + cible + ")", CASE_INSENSITIVE);
        Pattern pALaApres = Pattern.compile("(" + cible + bseq + "à la" + bseq + mot + ")", CASE_INSENSITIVE);


        // These twin patterns capture only the neighbouring word, and each is run again on a
        // phrase matched above to pull that word out.
        Pattern pAuAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "au" + bseq + cible, CASE_INSENSITIVE);
        Pattern pAuApresExtrait = Pattern.compile(cible + bseq + "au" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pAuxAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "aux" + bseq + cible, CASE_INSENSITIVE);
        Pattern pAuxApresExtrait = Pattern.compile(cible + bseq + "aux" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pALaAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "à la" + bseq + cible, CASE_INSENSITIVE);
        Pattern pALaApresExtrait = Pattern.compile(cible + bseq + "à la" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pMotCollAvant = Pattern.compile("(" + mot + ")" + bseq + cible, CASE_INSENSITIVE);
        Pattern pMotCollApres = Pattern.compile(cible + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pDeAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "de" + bseq + cible, CASE_INSENSITIVE);
        Pattern pDeApresExtrait = Pattern.compile(cible + bseq + "de" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pDuAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "du" + bseq + cible, CASE_INSENSITIVE);
        Pattern pDuApresExtrait = Pattern.compile(cible + bseq + "du" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pDesAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "des" + bseq + cible, CASE_INSENSITIVE);
        Pattern pDesApresExtrait = Pattern.compile(cible + bseq + "des" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pDApApresExtrait = Pattern.compile(cible + bseq + "d'" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pDApostropheAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "d'" + bseq + cible, CASE_INSENSITIVE);
        Pattern pDCollAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "d'" + cible, CASE_INSENSITIVE);
        Pattern pDCollApresExtrait = Pattern.compile(cible + bseq + "d'(" + mot + ")", CASE_INSENSITIVE);
        Pattern pDeDeLAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "de l'" + bseq + cible, CASE_INSENSITIVE);
        Pattern pDeDeLApresExtrait = Pattern.compile(cible + bseq + "de l'" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pDeCollDeLAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "de l'" + cible, CASE_INSENSITIVE);
        Pattern pDeCollDeLApresExtrait = Pattern.compile(cible + bseq + "de l'(" + mot + ")", CASE_INSENSITIVE);
        Pattern pDeDeLaAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "de la" + bseq + cible, CASE_INSENSITIVE);
        Pattern pDeDeLaApresExtrait = Pattern.compile(cible + bseq + "de la" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pAAvantExtrait = Pattern.compile("(" + mot + ")" + bseq + "à" + bseq + cible, CASE_INSENSITIVE);
        Pattern pAApresExtrait = Pattern.compile(cible + bseq + "à" + bseq + "(" + mot + ")", CASE_INSENSITIVE);
        Pattern pMotTiretAvantExtrait = Pattern.compile("(" + mot + ")" + "-" + cible, CASE_INSENSITIVE);
        Pattern pMotTiretApresExtrait = Pattern.compile(cible + "-" + "(" + mot + ")", CASE_INSENSITIVE);


        Matcher m;
        // Matcher.find resumes after the previous match, so overlapping occurrences are not
        // reported. Because ajoutCollocation skips phrases already present, a phrase found by an
        // earlier scan in this order keeps the weight of that first call.
        m = pMotTiretAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pMotTiretAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        } //mots composés avec un tiret
        m = pMotTiretApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pMotTiretApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        } //mots composés avec un tiret

        m = pAAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pAAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }

        m = pAApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pAApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }

        m = pDeaAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pDeDeLaAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDeaApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pDeDeLaApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDeCollAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pDeCollDeLAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDeCollApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pDeCollDeLApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDeLAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pDeDeLAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDeLApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pDeDeLApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }

        m = pDAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pDCollAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pDCollApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDapostropheAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pDApostropheAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDapostropheApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pDApApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDesAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pDesAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDesApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pDesApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pMotAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pMotCollAvant.matcher(m.group(1));
            mme.find();
            // Only this scan requires an ASCII letter in the neighbour, so a neighbour such as
            // "12" before cible is dropped here, while other scans leave that test to
            // valideCollocation.
            if ((Pattern.compile("[a-zA-Z]").matcher(mme.group(1))).find())
                ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pMotApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pMotCollApres.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDeAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pDeAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDeApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pDeApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDuAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pDuAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pDuApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pDuApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }

        m = pAuAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pAuAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pAuApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pAuApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pAuxAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pAuxAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pAuxApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pAuxApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pALaApres.matcher(texte);
        while (m.find()) {
            Matcher mme = pALaApresExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
        m = pALaAvant.matcher(texte);
        while (m.find()) {
            Matcher mme = pALaAvantExtrait.matcher(m.group(1));
            mme.find();
            ajoutCollocation(m.group(1), hmin, mme.group(1));
        }
    }

    /**
     * Returns the hit count of the quoted phrase when the neighbour passes every filter, and -1
     * otherwise; the hitCible parameter hides the field of the same name.
     */
    public int valideCollocation(String coll, String mot, int hitCible) {
        // Counted before any filter, so rejected candidates are included.
        nbValidations++;
        int valide = 0;

        /* les collocations qui se révèlent inintéressantes seront jetées : */

        if (!Pattern.compile("[a-zA-Z]|[0-9]{2,}").matcher(mot).find()) return -1; //la chaîne n'a ni lettres ni chiffres
        // Compares against cible as it was rewritten by rechercheCollocations, with a space after
        // each apostrophe.
        if ((cible.equals(mot)) || (cible.equals(mot.toLowerCase())))
            return -1; //le mot est la cible
        // A neighbour is a candidate when the lemmatiser tags it as NOM or ADJ in its given or
        // lowercased form, or when neither form is known to estMot.
        if (lemmatiseur.aPourType(mot, "NOM") || lemmatiseur.aPourType(mot, "ADJ") ||
                lemmatiseur.aPourType(mot.toLowerCase(), "NOM") || lemmatiseur.aPourType(mot.toLowerCase(), "ADJ") ||
                (!lemmatiseur.estMot(mot) && !lemmatiseur.estMot(mot.toLowerCase())))
            valide = 1;
        if (valide != 0)
        {
            // A VER tag on either form vetoes the candidate, even if it was also tagged NOM or
            // ADJ.
            if ((lemmatiseur.aPourType(mot, "VER")) || (lemmatiseur.aPourType(mot.toLowerCase(), "VER")))
                valide = 0;
        }
        if (valide != 0)
        {
            // A match by evteto.estMot on either form also vetoes the candidate.
            if (evteto.estMot(mot) || evteto.estMot(mot.toLowerCase()))
                valide = 0;
        }
        if (valide != 0)
        {
            // Example: with hitCible 50000, 900 hits gives 0.018 and returns -1; 1500 hits gives
            // 0.03, passes hitMin 750 and returns 1500.
            int i = RensaVia_2.hitGoogle("\"" + coll + "\"");
            if (((float) i / hitCible) < pourcentageMin) return -1; //petite collocation
            if (i < hitMin) return -1;
            else
                return i;
        } else return -1;
    }
}
