package pellevo;

import java.util.Hashtable;

/**
 * This class defines an HTML diacritic mark table.<br>
 * Some famous diacritic mark html codes:<br><br>
 *
 * 			"&nbsp;" = (char)160;   Non Breaking SPace<br>
 *          "&quot;" = (char)34;
 *          "&lt;" = (char)60; 		 Less than<br>
 *          "&gt;" = (char)62; 		Greater than<br>
 *          "&szlig;" = (char)223;  Small German sharp s<br>
 *          "&agrave;" = (char)224;   Small a with accent grave<br/>
 *          "&aacute;" = (char)225;  Small a with acute accent<br/>
 *          "&acirc;" = (char)226;   Small a with circumflex<br/>
 *          "&atilde;" = (char)227;  Small a with tilde<br/>
 *          "&auml;" = (char)228;  Small a with umlaut<br/>
 *          "&aring;" = (char)229;   Small a with ring<br/>
 *          "&aelig;" = (char)230;  Small ae<br/>
 *          "&ccedil;" = (char)231;  Small c with cedilla<br/>
 *          "&egrave;" = (char)232;  Small e with grave accent<br/>
 *          "&eacute;" = (char)233;  Small e with acute accent<br/>
 *          "&ecirc;" = (char)234;   Small e with circumflex<br/>
 *          "&euml;" = (char)235;  Small e with umlaut<br/>
 *          "&igrave;" = (char)236;  Small i with grave accent<br/>
 *          "&iacute;" = (char)237;  Small i with acute accent<br/>
 *          "&icirc;" = (char)238;   Small i with circumflex<br/>
 *          "&iuml;" = (char)239;  Small i with umlaut<br/>
 *          "&eth;" = (char)240; Small eth<br/>
 *          "&ntilde;" = (char)241;  Small n with tilde<br/>
 *          "&ograve;" = (char)242;  Small o with grave accent<br/>
 *          "&oacute;" = (char)243;  Small o with acute accent<br/>
 *          "&ocirc;" = (char)244;   Small o with circumflex<br/>
 *          "&otilde;" = (char)245;  Small o with tilde<br/>
 *          "&ouml;" = (char)246;  Small o with umlaut<br/>
 *          "&oslash;" = (char)248;  Small o with slash<br/>
 *          "&ugrave;" = (char)249;  Small u with grave accent<br/>
 *          "&uacute;" = (char)250;  Small u with acute accent<br/>
 *          "&ucirc;" = (char)251;   Small u with circumflex<br/>
 *          "&uuml;" = (char)252;  Small u with umlaut<br/>
 *          "&yacute;" = (char)253;  Small y with acute accent<br/>
 *          "&thorn;" = (char)254;  Small thorn<br/>
 *          "&yuml;" = (char)255;  Small y with umlaut<br/>
 *          "&Agrave;" = (char)192;   Capital A with grave accent<br/>
 *          "&Aacute;" = (char)193;  Capital A with acute accent<br/>
 *          "&Acirc;" = (char)194;   Capital A with circumflex<br/>
 *          "&Atilde;" = (char)195;  Capital A with tilde<br/>
 *          "&Auml;" = (char)196;  Capital A with umlaut<br/>
 *          "&Aring;" = (char)197;   Capital A with ring<br/>
 *          "&AElig;" = (char)198;  Capital AE<br/>
 *          "&Ccedil;" = (char)199;  Capital C with cedilla<br/>
 *          "&Egrave;" = (char)200;  Capital E with grave accent<br/>
 *          "&Eacute;" = (char)201;  Capital E with acute accent<br/>
 *          "&Ecirc;" = (char)202;   Capital E with circumflex<br/>
 *          "&Euml;" = (char)203;  Capital E with umlaut<br/>
 *          "&Igrave;" = (char)204;  Capital I with grave accent<br/>
 *          "&Iacute;" = (char)205;  Capital I with acute accent<br/>
 *          "&Icirc;" = (char)206;   Capital I with circumflex<br/>
 *          "&Iuml;" = (char)207;  Capital I with umlaut<br/>
 *          "&ETH;" = (char)208; Capital Eth Icelandic<br/>
 *          "&Ntilde;" = (char)209;  Capital N with tilde<br/>
 *          "&Ograve;" = (char)210;  Capital O with grave accent<br/>
 *          "&Oacute;" = (char)211;  Capital O with acute accent<br/>
 *          "&Ocirc;" = (char)212;   Capital O with circumflex<br/>
 *          "&Otilde;" = (char)213;  Capital O with tilde<br/>
 *          "&Ouml;" = (char)214;  Capital O with umlaut<br/>
 *          "&Oslash;" = (char)216;  Capital O with slash<br/>
 *          "&Ugrave;" = (char)217;  Capital U with grave accent<br/>
 *          "&Uacute;" = (char)218;  Capital U with acute accent<br/>
 *          "&Ucirc;" = (char)219;   Capital U with circumflex<br/>
 *          "&Uuml;" = (char)220;  Capital U with umlaut<br/>
 *          "&Yacute;" = (char)221;  Capital Y with acute accent<br/>
 *          "&THORN;" = (char)222;  Capital Thorn Icelandic<br/>
 *          "&copy;" = (char)169;  Copyright sign<br/>
 *          "&reg;" = (char)174;  Registered trademark sign<br/>
 *          "&trade;" = (char)8482;  Trademark sign<br/>
 *          "&#039;" = (char)039;  Simple quote<br/><br/>
 *
 */
public final class DiacriticMarkHTMLTable
{
    /**
     * Maps entity names, '&' and ';' included, to Character values. The 251 entries from
     * buildTable stay under the rehash threshold of 375 (500 × 0.75), so filling the table never
     * resizes it. The field is public and mutable, so entries added by callers are also found by
     * retCharValue.
     */
    public Hashtable H = new Hashtable(500);


    /** Constructor. */
    public DiacriticMarkHTMLTable() {
        // Every instance builds and holds its own copy of the table.
        buildTable();
    }



    /**
     * Always emits the decimal numeric form, even for characters that have a named entry: 'é'
     * (233) becomes "&#233;". retCharValue maps the result back for any char below 65535. Each
     * char is encoded alone, so a character outside the Basic Multilingual Plane becomes two
     * references, one per surrogate.
     */
    public String retHtmlValue( char s ) {
        //Build the html value for a character.
        return new StringBuffer().append("&#").append((int)s).append(';').toString();
    }


    /**
     * Build the Diacritic Mark value for an HTML code.
     * @param code HTML code.
     * @return Character.
     */
    public Character retCharValue( String code ) {

        //Check the built-in decimal/hexa values html codes.
        Character cc = getHTMLUnicode( code );



        //Return valid index, if the case.
        if( cc != null ) {

             // Numeric references are resolved first and never reach the table, so "&#38;" yields
             // 38 without a lookup. A null code throws NullPointerException inside getHTMLUnicode,
             // before this point.
             return cc;
        }
        else {

           // Named lookup is exact and case sensitive and includes the leading '&' and trailing
           // ';'. "&Auml;" and "&auml;" are different keys, and "auml" finds nothing. An unknown
           // name returns null.
           return (Character)H.get( code );
        }

    }//


    // Check if the html code is formatted as
    // &#decimal; decimal number
    // or &#xhexa; hexadecimal number
    //
    // example: &#x41; = 'A'
    // &#65; = 'A'
    //
    // s = &#x41; will have
    // 0: **S**
    // 1: **S**  -> &
    // 2: **S**  -> &
    // 3: **NUM**
    // 4: **DEC**
    // 3: **NUM**
    // 4: **HEX**  -> x
    // 5: **HEX**  -> 4
    // 6: **HEX**  -> 1
    // 7: **HEX**  -> ;
    // 8: **END**
    //
    // Return null (for no diacritic mark) or
    // diacritic mark character.
    private Character getHTMLUnicode( String s ) {

        //Check if s has &#xxx; format.
        final int ESTART  = 83;
        // State labels for the scanner below. Only their distinctness matters; they stay final
        // with constant initializers because a switch case label must be a compile-time constant.
        final int EAMP    = 84;
        final int ENUM    = 78;
        final int EHEX    = 88;
        final int ECARDEC = 68;


        String tmp = "";

        //Analyze code.
        int i = 0;
        int STATE = ESTART;

        // Every case either advances i or returns, so the loop always ends. Reaching the end of s
        // in any state returns null, including an empty s or "&#65" with no ';'. The first ';'
        // that yields an in-range value ends the scan, so text after it, as in "&#65;xyz", is
        // ignored.
        label1: while( true ) {

            //Check content.
            if( i >= s.length() )
             break label1;

            switch( STATE ) {

               case ESTART:
                    // A code must begin exactly with "&#"; any other first or second character
                    // returns null at once.
                    if( s.charAt(i)!='&' )
                    {
                        STATE = ESTART;
                        return null;
                    }
                    else
                    {
                        STATE = EAMP;
                        ++i;
                    }
                    break;
               case EAMP:
                   if( s.charAt(i)!='#' )
                   {
                       STATE = EAMP;
                       return null;
                   }
                   else
                   {
                       STATE = ENUM;
                       ++i;
                   }
                   break;
               case ENUM:
                   // A first digit selects the decimal form and is kept in tmp; 'x' or 'X' selects
                   // hex and is not kept. Character.isDigit also accepts non-ASCII digits, which
                   // are passed to Conversions.string2Int as they are.
                   if( Character.isDigit(s.charAt(i)) ) {

                       STATE = ECARDEC;
                       tmp = tmp + s.charAt(i);
                       ++i;
                   }
                   else {
                       // Anything else right after "&#", including ';' as in "&#;", returns null.
                       if( s.charAt(i)!='x' && s.charAt(i)!='X' )
                       {
                           STATE = ENUM;
                           return null;
                       }
                       else {
                           STATE = EHEX;
                           ++i;
                       }
                   }
                   break;
               case ECARDEC:
                   if( Character.isDigit(s.charAt(i)) ) {

                       //continue.
                       tmp = tmp + s.charAt(i);
                       ++i;
                   }
                   else {
                       // A decimal code ends only at ';'. A letter or sign after the digits, as in
                       // "&#65a;", returns null.
                       if( s.charAt(i)!=';' )
                       {
                           STATE = ECARDEC;
                           return null;
                       }
                       else {
                           //END OF CODE: return diacritic mark value.
                           final int DIAC =
                                 Conversions.string2Int(tmp);
                           // Accepts 0 to 65534 only, so the cast never truncates. "&#233;" gives
                           // 233, while "&#65535;" or "&#70000;" fails the test. The state then
                           // stays ECARDEC, so a code that ends at this ';' falls out of the loop
                           // and returns null.
                           if( DIAC > -1 && DIAC < Character.MAX_VALUE )
                              return new Character( (char) DIAC );

                           //Out of range: keep scanning.
                           ++i;
                       }
                   }
                   break;
               case EHEX:
                   // Every character but ';' goes into tmp here, so a hex code with no closing ';'
                   // runs to the end of s and returns null.
                   if( s.charAt(i)!=';' ) {

                      //continue.
                      tmp = tmp + s.charAt(i);
                      ++i;
                   }
                   else {

                        //End of code, return value.
                        final int DIAC =
                              (int) Conversions.hexa2Dec(tmp);
                        // Same range test as the decimal branch. tmp holds only the characters
                        // between the 'x' and the ';', e.g. "41" for "&#x41;". Whether a non-hex
                        // character among them is rejected is left to Conversions.hexa2Dec.
                        if( DIAC > -1 && DIAC < Character.MAX_VALUE )
                           return new Character( (char) DIAC );

                        //Out of range: keep scanning.
                        ++i;
                   }
                   break;
               default:
                   //Unknown state.
                   break;
            }
        }//end while.

        //Not correct diacritic mark.
        return null;

    }//end code.




    // ----------------- BUILD TABLE -------------------
    private void buildTable()
    {

     // Keys must keep the exact "&name;" form that retCharValue looks up. Hashtable.put
     // overwrites, so a repeated key would silently replace the earlier value. Every value here is
     // at most 9830, so each fits in a char without loss.
     H.put("&nbsp;", new Character((char)160));
     H.put("&iexcl;", new Character((char)161));
     H.put("&cent;", new Character((char)162));
     H.put("&pound;", new Character((char)163));
     H.put("&curren;", new Character((char)164));
     H.put("&yen;", new Character((char)165));
     H.put("&brvbar;", new Character((char)166));
     H.put("&sect;", new Character((char)167));
     H.put("&uml;", new Character((char)168));
     H.put("&copy;", new Character((char)169));
     H.put("&ordf;", new Character((char)170));
     H.put("&laquo;", new Character((char)171));
     H.put("&not;", new Character((char)172));
     H.put("&shy;", new Character((char)173));
     H.put("&reg;", new Character((char)174));
     H.put("&macr;", new Character((char)175));
     H.put("&deg;", new Character((char)176));
     H.put("&plusmn;", new Character((char)177));
     H.put("&sup2;", new Character((char)178));
     H.put("&sup3;", new Character((char)179));
     H.put("&acute;", new Character((char)180));
     H.put("&micro;", new Character((char)181));
     H.put("&para;", new Character((char)182));
     H.put("&middot;", new Character((char)183));
     H.put("&cedil;", new Character((char)184));
     H.put("&sup1;", new Character((char)185));
     H.put("&ordm;", new Character((char)186));
     H.put("&raquo;", new Character((char)187));
     H.put("&frac14;", new Character((char)188));
     H.put("&frac12;", new Character((char)189));
     H.put("&frac34;", new Character((char)190));
     H.put("&iquest;", new Character((char)191));
     H.put("&Agrave;", new Character((char)192));
     H.put("&Aacute;", new Character((char)193));
     H.put("&Acirc;", new Character((char)194));
     H.put("&Atilde;", new Character((char)195));
     H.put("&Auml;", new Character((char)196));
     H.put("&Aring;", new Character((char)197));
     H.put("&AElig;", new Character((char)198));
     H.put("&Ccedil;", new Character((char)199));
     H.put("&Egrave;", new Character((char)200));
     H.put("&Eacute;", new Character((char)201));
     H.put("&Ecirc;", new Character((char)202));
     H.put("&Euml;", new Character((char)203));
     H.put("&Igrave;", new Character((char)204));
     H.put("&Iacute;", new Character((char)205));
     H.put("&Icirc;", new Character((char)206));
     H.put("&Iuml;", new Character((char)207));
     H.put("&ETH;", new Character((char)208));
     H.put("&Ntilde;", new Character((char)209));
     H.put("&Ograve;", new Character((char)210));
     H.put("&Oacute;", new Character((char)211));
     H.put("&Ocirc;", new Character((char)212));
     H.put("&Otilde;", new Character((char)213));
     H.put("&Ouml;", new Character((char)214));
     H.put("&times;", new Character((char)215));
     H.put("&Oslash;", new Character((char)216));
     H.put("&Ugrave;", new Character((char)217));
     H.put("&Uacute;", new Character((char)218));
     H.put("&Ucirc;", new Character((char)219));
     H.put("&Uuml;", new Character((char)220));
     H.put("&Yacute;", new Character((char)221));
     H.put("&THORN;", new Character((char)222));
     H.put("&szlig;", new Character((char)223));
     H.put("&agrave;", new Character((char)224));
     H.put("&aacute;", new Character((char)225));
     H.put("&acirc;", new Character((char)226));
     H.put("&atilde;", new Character((char)227));
     H.put("&auml;", new Character((char)228));
     H.put("&aring;", new Character((char)229));
     H.put("&aelig;", new Character((char)230));
     H.put("&ccedil;", new Character((char)231));
     H.put("&egrave;", new Character((char)232));
     H.put("&eacute;", new Character((char)233));
     H.put("&ecirc;", new Character((char)234));
     H.put("&euml;", new Character((char)235));
     H.put("&igrave;", new Character((char)236));
     H.put("&iacute;", new Character((char)237));
     H.put("&icirc;", new Character((char)238));
     H.put("&iuml;", new Character((char)239));
     H.put("&eth;", new Character((char)240));
     H.put("&ntilde;", new Character((char)241));
     H.put("&ograve;", new Character((char)242));
     H.put("&oacute;", new Character((char)243));
     H.put("&ocirc;", new Character((char)244));
     H.put("&otilde;", new Character((char)245));
     H.put("&ouml;", new Character((char)246));
     H.put("&divide;", new Character((char)247));
     H.put("&oslash;", new Character((char)248));
     H.put("&ugrave;", new Character((char)249));
     H.put("&uacute;", new Character((char)250));
     H.put("&ucirc;", new Character((char)251));
     H.put("&uuml;", new Character((char)252));
     H.put("&yacute;", new Character((char)253));
     H.put("&thorn;", new Character((char)254));
     H.put("&yuml;", new Character((char)255));
     H.put("&fnof;", new Character((char)402));
     H.put("&Alpha;", new Character((char)913));
     H.put("&Beta;", new Character((char)914));
     H.put("&Gamma;", new Character((char)915));
     H.put("&Delta;", new Character((char)916));
     H.put("&Epsilon;", new Character((char)917));
     H.put("&Zeta;", new Character((char)918));
     H.put("&Eta;", new Character((char)919));
     H.put("&Theta;", new Character((char)920));
     H.put("&Iota;", new Character((char)921));
     H.put("&Kappa;", new Character((char)922));
     H.put("&Lambda;", new Character((char)923));
     H.put("&Mu;", new Character((char)924));
     H.put("&Nu;", new Character((char)925));
     H.put("&Xi;", new Character((char)926));
     H.put("&Omicron;", new Character((char)927));
     H.put("&Pi;", new Character((char)928));
     H.put("&Rho;", new Character((char)929));
     H.put("&Sigma;", new Character((char)931));
     H.put("&Tau;", new Character((char)932));
     H.put("&Upsilon;", new Character((char)933));
     H.put("&Phi;", new Character((char)934));
     H.put("&Chi;", new Character((char)935));
     H.put("&Psi;", new Character((char)936));
     H.put("&Omega;", new Character((char)937));
     H.put("&alpha;", new Character((char)945));
     H.put("&beta;", new Character((char)946));
     H.put("&gamma;", new Character((char)947));
     H.put("&delta;", new Character((char)948));
     H.put("&epsilon;", new Character((char)949));
     H.put("&zeta;", new Character((char)950));
     H.put("&eta;", new Character((char)951));
     H.put("&theta;", new Character((char)952));
     H.put("&iota;", new Character((char)953));
     H.put("&kappa;", new Character((char)954));
     H.put("&lambda;", new Character((char)955));
     H.put("&mu;", new Character((char)956));
     H.put("&nu;", new Character((char)957));
     H.put("&xi;", new Character((char)958));
     H.put("&omicron;", new Character((char)959));
     H.put("&pi;", new Character((char)960));
     H.put("&rho;", new Character((char)961));
     H.put("&sigmaf;", new Character((char)962));
     H.put("&sigma;", new Character((char)963));
     H.put("&tau;", new Character((char)964));
     H.put("&upsilon;", new Character((char)965));
     H.put("&phi;", new Character((char)966));
     H.put("&chi;", new Character((char)967));
     H.put("&psi;", new Character((char)968));
     H.put("&omega;", new Character((char)969));
     H.put("&thetasym;", new Character((char)977));
     H.put("&upsih;", new Character((char)978));
     H.put("&piv;", new Character((char)982));
     H.put("&bull;", new Character((char)8226));
     H.put("&hellip;", new Character((char)8230));
     H.put("&prime;", new Character((char)8242));
     H.put("&Prime;", new Character((char)8243));
     H.put("&oline;", new Character((char)8254));
     H.put("&frasl;", new Character((char)8260));
     H.put("&weierp;", new Character((char)8472));
     H.put("&image;", new Character((char)8465));
     H.put("&real;", new Character((char)8476));
     H.put("&trade;", new Character((char)8482));
     H.put("&alefsym;", new Character((char)8501));
     H.put("&larr;", new Character((char)8592));
     H.put("&uarr;", new Character((char)8593));
     H.put("&rarr;", new Character((char)8594));
     H.put("&darr;", new Character((char)8595));
     H.put("&harr;", new Character((char)8596));
     H.put("&crarr;", new Character((char)8629));
     H.put("&lArr;", new Character((char)8656));
     H.put("&uArr;", new Character((char)8657));
     H.put("&rArr;", new Character((char)8658));
     H.put("&dArr;", new Character((char)8659));
     H.put("&hArr;", new Character((char)8660));
     H.put("&forall;", new Character((char)8704));
     H.put("&part;", new Character((char)8706));
     H.put("&exist;", new Character((char)8707));
     H.put("&empty;", new Character((char)8709));
     H.put("&nabla;", new Character((char)8711));
     H.put("&isin;", new Character((char)8712));
     H.put("&notin;", new Character((char)8713));
     H.put("&ni;", new Character((char)8715));
     H.put("&prod;", new Character((char)8719));
     H.put("&sum;", new Character((char)8721));
     H.put("&minus;", new Character((char)8722));
     H.put("&lowast;", new Character((char)8727));
     H.put("&radic;", new Character((char)8730));
     H.put("&prop;", new Character((char)8733));
     H.put("&infin;", new Character((char)8734));
     H.put("&ang;", new Character((char)8736));
     H.put("&and;", new Character((char)8743));
     H.put("&or;", new Character((char)8744));
     H.put("&cap;", new Character((char)8745));
     H.put("&cup;", new Character((char)8746));
     H.put("&int;", new Character((char)8747));
     H.put("&there4;", new Character((char)8756));
     H.put("&sim;", new Character((char)8764));
     H.put("&cong;", new Character((char)8773));
     H.put("&asymp;", new Character((char)8776));
     H.put("&ne;", new Character((char)8800));
     H.put("&equiv;", new Character((char)8801));
     H.put("&le;", new Character((char)8804));
     H.put("&ge;", new Character((char)8805));
     H.put("&sub;", new Character((char)8834));
     H.put("&sup;", new Character((char)8835));
     H.put("&nsub;", new Character((char)8836));
     H.put("&sube;", new Character((char)8838));
     H.put("&supe;", new Character((char)8839));
     H.put("&oplus;", new Character((char)8853));
     H.put("&otimes;", new Character((char)8855));
     H.put("&perp;", new Character((char)8869));
     H.put("&sdot;", new Character((char)8901));
     H.put("&lceil;", new Character((char)8968));
     H.put("&rceil;", new Character((char)8969));
     H.put("&lfloor;", new Character((char)8970));
     H.put("&rfloor;", new Character((char)8971));
     H.put("&lang;", new Character((char)9001));
     H.put("&rang;", new Character((char)9002));
     H.put("&loz;", new Character((char)9674));
     H.put("&spades;", new Character((char)9824));
     H.put("&clubs;", new Character((char)9827));
     H.put("&hearts;", new Character((char)9829));
     H.put("&diams;", new Character((char)9830));
     // The four markup characters, the only entries below 160. An apostrophe is resolved only
     // through a numeric code.
     H.put("&quot;", new Character((char)34));
     H.put("&amp;", new Character((char)38));
     H.put("&lt;", new Character((char)60));
     H.put("&gt;", new Character((char)62));
     H.put("&OElig;", new Character((char)338));
     H.put("&oelig;", new Character((char)339));
     H.put("&Scaron;", new Character((char)352));
     H.put("&scaron;", new Character((char)353));
     H.put("&Yuml;", new Character((char)376));
     H.put("&circ;", new Character((char)710));
     H.put("&tilde;", new Character((char)732));
     H.put("&ensp;", new Character((char)8194));
     H.put("&emsp;", new Character((char)8195));
     H.put("&thinsp;", new Character((char)8201));
     H.put("&zwnj;", new Character((char)8204));
     H.put("&zwj;", new Character((char)8205));
     H.put("&lrm;", new Character((char)8206));
     H.put("&rlm;", new Character((char)8207));
     H.put("&ndash;", new Character((char)8211));
     H.put("&mdash;", new Character((char)8212));
     H.put("&lsquo;", new Character((char)8216));
     H.put("&rsquo;", new Character((char)8217));
     H.put("&sbquo;", new Character((char)8218));
     H.put("&ldquo;", new Character((char)8220));
     H.put("&rdquo;", new Character((char)8221));
     H.put("&bdquo;", new Character((char)8222));
     H.put("&dagger;", new Character((char)8224));
     H.put("&Dagger;", new Character((char)8225));
     H.put("&permil;", new Character((char)8240));
     H.put("&lsaquo;", new Character((char)8249));
     H.put("&rsaquo;", new Character((char)8250));

    }

}
