package pellevo;

import java.util.StringTokenizer;

/**
 * This class defines some HTML strings tools.
 */
public class StringUtils
{

    // Line separator.
    private static char lineSeparator=System.getProperty("line.separator").charAt(0);



    /** Remove spaces and return characters. */
    public static String removeSpacesReturn( String s ) {

        //Remove return and spaces.
        StringBuffer SB = new StringBuffer(s.length());
        // Only space, tab, CR and LF are removed; a non-breaking space (160) stays.
        for( int t = 0; t < s.length(); t++ ) {

           if( s.charAt(t)!=' '  &&
               s.charAt(t)!='\n' && s.charAt(t)!='\r'   &&
               s.charAt(t)!='\t' ) {

               SB.append(s.charAt(t));
           }
        }
        return (SB.toString());
    }//end removeSpacesReturn

    /** Erase bound spaces. */
    public static String eraseBoundSpaces( String s ) {
          int i, j;
          for( i=0; i<s.length(); i++)
             if( ! (s.charAt(i)==' ' || s.charAt(i)=='\n' || s.charAt(i)=='\r' ||
                    s.charAt(i)=='\t') )
                 break;


          // j stops at 1, so index 0 is left to the first loop. For " ", i becomes 1 and j 0, and
          // the i < j+1 test yields "". An empty s gives i 0 and j -1, also "".
          for( j=s.length()-1; j>0; j--)
               if( ! (s.charAt(j)==' ' || s.charAt(j)=='\n' || s.charAt(j)=='\r' ||
                      s.charAt(j)=='\t') )
                   break;

          if(i < j+1)
             return (s.substring(i,j+1));
          else
             return "";

    }



    /** Convert a String in a lower case String. */
    public static String toLowerCase( String s ) {
           // Character.toLowerCase is locale-independent, unlike String.toLowerCase(), so the
           // default locale never changes the result.
           StringBuffer newS = new StringBuffer(s.length());

           for( int i=0; i<s.length(); ++i )
                newS.append(  Character.toLowerCase( s.charAt(i) )  );

           return newS.toString();
    }

    public static String eraseBadBound( String s ) {
             int i, j;

             //Eliminate Left useless boundary.
             for( i=0; i< s.length(); ++i ) {

                  // Strips em dashes, commas, colons, whitespace and non-breaking spaces from both
                  // ends: ", —foo: " gives "foo". The em dash literal needs the file compiled with
                  // its own encoding.
                  if( s.charAt(i)!='—' && s.charAt(i)!=',' && s.charAt(i)!=':' &&
                      s.charAt(i)!=' ' && s.charAt(i)!='\n' && s.charAt(i)!='\r' && s.charAt(i)!='\t' &&
                      s.charAt(i)!=((char)160) )
                      break;
             }

             //Eliminate Right useless boundary.
             for( j=s.length()-1; j>0; --j) {

                  if( s.charAt(j)!='—' && s.charAt(j)!=',' && s.charAt(j)!=':' &&
                      s.charAt(j)!=' ' && s.charAt(j)!='\n' && s.charAt(j)!='\r' && s.charAt(j)!='\t' &&
                      s.charAt(j)!=((char)160) )
                      break;
             }

             //Return string.
             if( i < j+1 )
                 return ( s.substring(i,j+1) );
             else
                 return "";
    }

    /** Reduce spaces. */
    public static String formatSpaces( String s ) {

         StringBuffer SB =
                new StringBuffer( s.length() );
         int i = 0;

         // Only runs of ' ' collapse to one space; tabs and newlines are copied as they are, and a
         // single leading or trailing space is kept. "a   b" gives "a b".
         while( i < s.length() ) {
              SB.append( s.charAt(i) );
              if( s.charAt(i)==' ' ) {

                  ++i;

                  //Skip spaces.
                  while( i<s.length() && s.charAt(i)==' ' )
                         ++i;
              }
              else ++i;
         }
         return SB.toString();
    }

    /** Return a content between parenthesis. */
    public static String getStringBetweenParenthesis( String s, int i1 ) {

                  int p1 = -1, c = 1;

                  // i1 counts every '(' from the left, nested ones included, starting at 1; an i1
                  // of 0 or less returns null. For "f(a(b)c) g(d)", 1 gives "a(b)c", 2 gives "b"
                  // and 3 gives "d".
                  for( c = 1;
                       c<=i1 && p1>=-1;
                       ++c )
                  {
                       p1 = s.indexOf( '(', p1+1 );
                       if( p1<0 )
                           break;
                  }


                  if( p1<0 )
                      return null;

                  //Otherwise continue.
                  int CONT = 1;
                  StringBuffer SB = new StringBuffer(100);

                  //Spara il suo testo fino a che
                  //non abbiamo tutto.
                  for( int j = p1+1; j<s.length(); ++j ) {

                        char E = s.charAt(j);

                        //Annida.
                        if( E=='(' )
                            ++CONT;

                        //Disannida.
                        else if( E==')' ) {
                            CONT = CONT - 1;
                            if( CONT==0 ) {

                                //Ritorna la stringa.
                                return SB.toString();
                            }
                        }

                        //Append.
                        SB.append( E );
                  }

                  // No matching ')' before the end of s.
                  return null;
    }

    /** Replace a string with a new string. */
    public static String replaceString(String source, String vecchio, String nuovo) {
          //spara una nuova String.
          if( vecchio.equals("") )
              return source;

          int indice = source.indexOf(vecchio);
          if( indice < 0 )
              return source;

          String finale = source.substring(0, indice);
          finale = finale + nuovo;

          // Matches are replaced left to right without overlap: replaceString("aaa", "aa", "b")
          // gives "ba". The early return for an empty vecchio matters because indexOf("") matches
          // at every position.
          int base  = indice + vecchio.length();
          indice = source.indexOf(vecchio, base);

          while( indice >= 0 ) {
                 String sub  = source.substring(base, indice);
                 finale = finale + (sub + nuovo);
                 base = indice + vecchio.length();
                 indice = source.indexOf(vecchio, base);
          }

          String f = source.substring(base,source.length());
          finale = finale + f;
          return finale;
     }

     /** Entrega true se la stringa è blank. */
     public static boolean isBlank( String s ) {
            // An empty s counts as blank.
            for( int i = 0; i<s.length(); ++i )
                 if( s.charAt(i)!=' ' && s.charAt(i)!='\n' && s.charAt(i)!='\r' &&
                     s.charAt(i)!='\t' )
                     return false;

            return true;
     }

    /** Return true se una stringa S è dentro una lista di stringhe in lS. */
    public static boolean isIn( String S, String lS ) {

           //Tokenizza lS.
           StringTokenizer TK = new StringTokenizer(lS);
           // lS is split on StringTokenizer's default whitespace delimiters and each token is
           // compared exactly, so an S that contains a space never matches.
           while( TK.hasMoreTokens() )
                  if( TK.nextToken().equals(S) )
                      return true;

           return false;
    }//end is in.

    /** Return the line separator character. */
    public static char getLineSeparator() { return lineSeparator; }

    /** Return the index of the end of the sentence. */
    public static int indexEndSentence( String s1 ) {
           return indexEndSentence(s1, 0);
    }


    /** Return the index of the end of the sentence.
        s1: sentence.
        b: begin.
    **/
    public static int indexEndSentence( String s1, int b ) {

       //Cerca '.' fino alla fine.
       int from = s1.indexOf('.', b);

       // A '.' ends a sentence when it is the last character, or when whitespace follows and then
       // either the end of s1 or an uppercase letter. In "Mr. smith left. Then" the '.' at 2 is
       // skipped and 14 is returned; the '.' in "3.14" never ends one.
       while( from > 0 ) {

              //Check next token.
              int OLD = from;
              ++from;
              if( from < s1.length() ) {

                  if( Character.isWhitespace( s1.charAt(from) ) ) {

                      //Skip white.
                      ++from;
                      while( from < s1.length() &&
                             Character.isWhitespace(s1.charAt(from)) )
                             ++from;

                      if( from < s1.length() ) {

                          if( Character.isUpperCase(s1.charAt(from)) )
                              //End of sentence found.
                              return OLD;

                           //Otherwise.
                           from = s1.indexOf('.', (OLD+1));
                      }
                      else {
                          //Last character.
                          return OLD;
                      }
                   }
                   else {
                          if( from < s1.length() )
                              from = s1.indexOf('.', (OLD+1));
                          else
                              return -1;
                   }
              }//end if.
              else
                return OLD;
       }//end while.

       //Otherwise end of sentence not found.
       return -1;
    }//end get

    /** Build a new String surrounded by char in a group given. **/
    public static String makeSpaceAround( String source, String surrounded ) {


           // The result can reach three times the length of source; the buffer grows as needed.
           // Spaces are not merged, so "a, b" with "," gives "a ,  b".
           StringBuffer SB = new StringBuffer( source.length() * 2 );

           for( int i=0; i<source.length(); ++i ) {

                if( charIn(source.charAt(i), surrounded) ) {
                    SB.append(' ');
                    SB.append( source.charAt(i) );
                    SB.append(' ');
                }
                else
                   SB.append( source.charAt(i) );

           }

           return SB.toString();
    }

    // Return true if the character belongs to a string.
    private static boolean charIn( char c, String group ) {
             for( int i=0; i<group.length(); ++i )
                 if( c==group.charAt(i) )
                     return true;

             return false;
    }


    /** Return true if two strings are equal admitting any number
        of consecutive spaces. **/
    public static boolean equals( String one, String two )
    {
           int pos_one, pos_two;
           pos_one = 0;
           pos_two = 0;

           // Any run of spaces matches any other run, but each string needs at least one space at
           // that point: "a   b" equals "a b", yet "a b" and "ab" differ. Only ' ' is folded; tabs
           // must match exactly.
           while( pos_one < one.length() &&
                  pos_two < two.length() ) {

                  //If different.
                  if( one.charAt(pos_one)!=
                      two.charAt(pos_two) ) {

                      return false;
                  }
                  else {

                      //Check spaces.
                      if( one.charAt(pos_one)==' ' ) {

                          pos_one = pos_one + 1; // advance following string.
                          pos_two = pos_two + 1;

                          //Advance following string.
                          while( pos_one < one.length() &&
                                 one.charAt(pos_one)==' ' )
                                 ++pos_one;
                          while( pos_two < two.length() &&
                                 two.charAt(pos_two)==' ' )
                                 ++pos_two;
                      }
                      else {
                          pos_one = pos_one + 1;
                          pos_two = pos_two + 1;
                      }
                  }
           }

           //Both strings must be fully consumed.
           return pos_one == one.length() && pos_two == two.length();
    }


}//end StringUtils
