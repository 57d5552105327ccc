/*
 * Static string and number conversions that share no state: key shortening, space-to-plus
 * encoding, HTML entity mapping through DiacriticMarkHTMLTable, and conversion between
 * hexadecimal, binary and decimal text. The two private valeur overloads map hexadecimal digit
 * characters to their values and back, and they support the hexadecimal methods.
 */
package pellevo;

public class Conversions {

    /**
     * Copies up to max_size+1 characters of the key after StringUtils.eraseBoundSpaces, then folds
     * the remaining characters into one number appended in decimal. With max_size 2, "abcd" copies
     * "abc" (mul 3) and adds 'd' as 100*256*(3-2+1) = 51200, which gives "abc51200".
     */
    public static String convertString(String key, int max_size) {
        StringBuffer res = new StringBuffer(max_size);
        char current_char;
        int i = 0;
        int ascii = 0;
        int mul = 0;

        String tmp_s = StringUtils.eraseBoundSpaces(key);

        while ( i < tmp_s.length() && mul <= max_size ) {
            current_char = tmp_s.charAt(i);
            // A run of spaces becomes one '_', and i is moved back by one because the end of the
            // loop advances it again.
            if ( current_char == ' ') {
				while ( tmp_s.charAt(i) == ' ') i++;
                current_char = '_';
                i--;
            }
            if ( current_char == '/' ) {
                current_char = '#';

            }
            res.append( current_char );
            i++;
            mul++;
        }
        if (i < tmp_s.length()) {
            for (int j=i; j<tmp_s.length(); j++) {
                ascii += ((int)tmp_s.charAt(j))*256*(mul-max_size+1);
                mul++;
            }
            res.append(ascii);
        }
        return res.toString();
    }


    /**
     * Replaces each run of spaces with a single '+' and copies every other character as it is, so
     * "a  b" becomes "a+b"; no percent-encoding is done.
     */
    public static String unicode2HTTP ( String key ){
        StringBuffer res = new StringBuffer(key.length()*5);
        for (int i=0; i<key.length(); i++) {
            if (key.charAt(i) == ' '){
                res.append('+');
                while ( i < key.length() && key.charAt(i) == ' ' ) i++;
                // Steps back onto the last space so that the for-loop increment lands on the next
                // non-space character.
                i--;
            } else {
                res.append(key.charAt(i));
            }
        }
        return res.toString();
    }

    /**
     * Maps every character to the table's HTML value and also prints the result followed by an
     * empty line.
     */
    public static String unicode2HTML ( String key ){
        StringBuffer res = new StringBuffer(key.length()*5);
        DiacriticMarkHTMLTable table = new DiacriticMarkHTMLTable();

        int i;
        for (i=0; i<key.length(); i++) {
            res.append(table.retHtmlValue(key.charAt(i)));
        }
        System.out.println(res);
        System.out.println("");
        return res.toString();
    }

    /**
     * Scans in two states: cas 0 copies characters, and '&' switches to cas 1, which gathers text
     * up to ';' and then looks up the whole entity in the table.
     */
    public static String Html2unicode ( String key ) {
        StringBuffer res = new StringBuffer(key.length());
        int i = 0;
        int cas = 0;
        String tmp_str = "";
        DiacriticMarkHTMLTable table = new DiacriticMarkHTMLTable();
        Character tmp_char;

        for (i=0; i<key.length(); i++) {
            switch ( cas ) {
                case 0:
                    switch (key.charAt(i)) {
                        case '&':
                            cas = 1;
                            tmp_str = "&";
                            break;
                        default:
                            res.append(key.charAt(i));
                            break;
                    }
                    break;
                case 1:
                    switch (key.charAt(i)) {
                        case ';':
                            cas = 0;
                            tmp_str += ';';
                            tmp_char = table.retCharValue(tmp_str);
                            if (tmp_char != null) {
                                res.append(tmp_char);
                            } else {
                                System.out.println(key);
                                res.append(tmp_str);
                            }
                            tmp_str = "";
                            break;
                        default:
                            tmp_str += key.charAt(i);
                            break;
                    }
                    break;
                default:
                    System.out.println("cas oublié dans HTML to UNICODE!!!!!!!!!!!");
                    break;
            }
        }
        // An entity still open at the end is appended raw, so "AT&T" comes back unchanged.
        res.append(tmp_str);
        return res.toString();
    }

    /**
     * Sums each digit times 16 raised to its distance from the right end, so "1F" gives 15 + 1*16
     * = 31. Characters outside 0-9, A-F and a-f count as -1, and an empty string gives 0.
     */
    public static double hexa2Dec ( String hexaValue) {
        double res = 0;
        for (int i=hexaValue.length()-1; i>=0; i--) {
            res += (Math.pow(16, (hexaValue.length()-1 - i))*valeur(hexaValue.charAt(i)));
        }

        return res;
    }

    /**
     * Uses the same weighting in base 2, so "101" gives 1 + 0 + 4 = 5. Each character goes through
     * Integer.parseInt, so a non-digit throws NumberFormatException, and the compound assignment
     * narrows the double sum back to int.
     */
    public static int bin2Dec ( String binaValue) {
        int res = 0;
        for (int i=binaValue.length()-1; i>=0; i--) {
            res += (Math.pow(2, (binaValue.length()-1 - i))*Integer.parseInt(binaValue.charAt(i)+""));
        }

        return res;
    }

    /**
     * Reports whether Integer.parseInt accepts the key; null also gives false, because parseInt
     * throws NumberFormatException for it.
     */
    public static boolean canBeConvertedFromString2Int ( String key ) {
        boolean res = true;
        try {
            Integer.parseInt(key);
        } catch (java.lang.NumberFormatException e) {
            res = false;
        }
        return res;
    }

    /**
     * Returns -1 when parsing fails, so an input of "-1" cannot be told apart from a failure.
     */
    public static int string2Int ( String key ) {
        int res = 0;
        try {
            res = Integer.parseInt(key);
        } catch (java.lang.NumberFormatException e) {
            res = -1;
        }
        return res;
    }

    /**
     * Rounds to the nearest integer, with halves going to the even neighbour, then takes
     * remainders by 16 from the lowest digit upward. 255 gives remainder 15 and quotient 15, then
     * 15 and 0, so the result is "FF"; zero gives "0".
     */
    public static String dec2Hexa ( double dec ) {
        double decval = Math.rint(dec);
        String tmp_string = "";
        int reste = (int)(decval%16);
        double dec_sav = Math.floor(decval/16);
        while (dec_sav > 0) {
            tmp_string = valeur(reste) + tmp_string;
            reste = (int)(dec_sav%16);
            dec_sav = Math.floor(dec_sav/16);
        }
        tmp_string = valeur(reste) + tmp_string;

        return tmp_string;
    }




    /**
     * Returns the value of one hexadecimal digit in either case, or -1 for any other character.
     */
    private static double valeur ( char ascii_char ) {

        double res = -1;
        switch ( ascii_char ) {
            case ('0') :
                res = 0;
                break;
            case ('1') :
                res = 1;
                break;
            case ('2') :
                res = 2;
                break;
            case ('3') :
                res = 3;
                break;
            case ('4') :
                res = 4;
                break;
            case ('5') :
                res = 5;
                break;
            case ('6') :
                res = 6;
                break;
            case ('7') :
                res = 7;
                break;
            case ('8') :
                res = 8;
                break;
            case ('9') :
                res = 9;
                break;
            case ('A') :
                res = 10;
                break;
            case ('B') :
                res = 11;
                break;
            case ('C') :
                res = 12;
                break;
            case ('D') :
                res = 13;
                break;
            case ('E') :
                res = 14;
                break;
            case ('F') :
                res = 15;
                break;
                case ('a') :
                res = 10;
                break;
            case ('b') :
                res = 11;
                break;
            case ('c') :
                res = 12;
                break;
            case ('d') :
                res = 13;
                break;
            case ('e') :
                res = 14;
                break;
            case ('f') :
                res = 15;
                break;
        }
        return res;
    }


    /**
     * Reverses the character overload for 0 to 15, using uppercase letters; any other value prints
     * a message and yields a space, which dec2Hexa can reach for negative input.
     */
    private static char valeur(int dec) {

        char tmp_char = ' ';
        switch ( dec ) {
            case (0) :
                tmp_char = '0';
                break;
            case (1) :
                tmp_char = '1';
                break;
            case (2) :
                tmp_char = '2';
                break;
            case (3) :
                tmp_char = '3';
                break;
            case (4) :
                tmp_char = '4';
                break;
            case (5) :
                tmp_char = '5';
                break;
            case (6) :
                tmp_char = '6';
                break;
            case (7) :
                tmp_char = '7';
                break;
            case (8) :
                tmp_char = '8';
                break;
            case (9) :
                tmp_char = '9';
                break;
            case (10) :
                tmp_char = 'A';
                break;
            case (11) :
                tmp_char = 'B';
                break;
            case (12) :
                tmp_char = 'C';
                break;
            case (13) :
                tmp_char = 'D';
                break;
            case (14) :
                tmp_char = 'E';
                break;
            case (15) :
                tmp_char = 'F';
                break;
            default :
                System.out.println("il y a un problème " + dec + " m'est inconnu");
        }
        return tmp_char;
    }
}
