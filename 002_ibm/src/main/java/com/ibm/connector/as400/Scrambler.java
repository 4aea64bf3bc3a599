package com.ibm.connector.as400;

/**
 * This utility class scrambles and unscrambles up to 10 characters of a
 * string. Each printable character (x'20' to x'7E') is mapped through a
 * fixed substitution table; other characters are not mapped.
 */
public class Scrambler 
{
  private static int[] DESCM_TBL =   {  
		0,
		21, // unscramble value for entry 1  is 21  
		43, // unscramble value for entry 2  is 43  
		34, // unscramble value for entry 3  is 34  
		14, // unscramble value for entry 4  is 14  
		38, // unscramble value for entry 5  is 38  
		61, // unscramble value for entry 6  is 61  
		50, // unscramble value for entry 7  is 50  
		8, // unscramble value for entry 8  is 8  
		9, // unscramble value for entry 9  is 9  
		30, // unscramble value for entry 10 is 30 
		66,
		32,
		36,
		19,
		78,
		24,
		26,
		84,
		72,
		87,
		74,
		46,
		28,
		68,
		12,
		1,
		59,
		35,
		93,
		33,
		49,
		3,
		73,
		80,
		15,
		5,
		92,
		45,
		70,
		52,
		18,
		16,
		79,
		60,
		25,
		69,
		42,
		11,
		20,
		44,
		53,
		48,
		7,
		81,
		31,
		77,
		86,
		63,
		29,
		40,
		2,
		55,
		83,
		58,
		88,
		13,
		62,
		22,
		75,
		23,
		67,
		71,
		17,
		76,
		94,
		57,
		6,
		90,
		47,
		41,
		10,
		27,
		37,
		91,
		64,
		39,
		85,
		4,
		51,
		89,
		54,
		82,
		56,
		65 	 };

  private static int[] SCMBL_TBL = {
		0,
		26, // scramble value for entry 1  is 26  
		61, // scramble value for entry 2  is 61  
		32, // scramble value for entry 3  is 32  
		88, // scramble value for entry 4  is 88  
		36, // scramble value for entry 5  is 36  
		77, // scramble value for entry 6  is 77  
		53, // scramble value for entry 7  is 53  
		8, // scramble value for entry 8  is 8  
		9, // scramble value for entry 9  is 9  
    	    81, // scramble value for entry 10 is 81 
 	    48,
 	    25,
 	    66,
	    4,
 	    35,
	    42,
 	    73,
 	    41,
	    14,
	    49,
       	    1,
       	    68,
       	    70,
	    16,
	    45,
	    17,
	    82,
	    23,
	    59,
	    10,
	    55,
	    12,
	    30,
    	    3,
    	    28,
	    13,
 	    83,
	    5,
	    86,
 	    60,
  	    80,
  	    47,
 	    2,
  	    50,
  	    38,
 	    22,
	    79,
  	    52,
	    31,
   	    7,
   	    89,
   	    40,
   	    51,
    	    91,
	    62,
	    93,
	    76,
	    64,
	    27,
	    44,
	    6,
    	    67,
    	    58,
	    85,
	    94,
 	    11,
	    71,
	    24,
	    46,
	    39,
	    72,
	    19,
	    33,
	    21,
	    69,
	    74,
    	    56,
    	    15,
    	    43,
 	    34,
   	    54,
    	    92,
	    63,
    	    18,
   	    87,
	    57,
     	    20,
     	    65,
	    90,
	    78,
	    84,
	    37,
	    29,
	    75 	     };

// scramble(): maps each printable character of the first 10 characters
// through SCMBL_TBL. A resulting '\' gets doubled.
  public static String scramble(String instr)
  {  
    int j, csize, length;
    String outstr;
    char[] toBescm = new char[11];
    // Sized 21 because each of at most 10 input characters can become two output characters when a
    // backslash is doubled.
    char[] scrambled = new char[21];

    length = instr.length();
    // Only the first 10 characters are used, so longer input is cut off silently. For example, a
    // 12-character string gives at most 10 mapped characters.
    if (length > 10) length = 10;

    for(j=0; j< 11; j++)
    {
      toBescm[j] = (char)0; // reset array
    }

    for(j=0; j< length; j++)
    {
      toBescm[j] = instr.charAt(j);
    }
    
    csize = 0;
    for(j=0; j < length; j++)
    {
      // Only 0x20 to 0x7E are mapped. Subtracting 32 gives an index from 0 to 94, which matches
      // the 95 entries in each table.
      if(toBescm[j] > 0x1F && toBescm[j] < 0x7F)
      {  // if the char is a printable char
        scrambled[csize] = (char)(SCMBL_TBL[(int)(toBescm[j]-32)]+32);
      
        if(scrambled[csize] == (char)0x5c) // '\'
        {         
          // Doubling the backslash writes a second copy and moves csize past the first. The
          // csize++ below then moves past the copy.
          scrambled[csize+1] = scrambled[csize++];
        }
      }
      // csize advances even for a non-printable character. That output slot is not written, so it
      // keeps char 0 from the array's creation.
      csize++;
    }    
    outstr = new String(scrambled, 0, csize);
    return outstr;
  }

// unScramble(): maps each printable character of the first 10 characters
// through DESCM_TBL.
  public static String unScramble(String instr)
  {   
    int j, length;
    String outstr;
    char[] bescm = new char[11];
    length = instr.length();
    // The same 10-character cap as scramble.
    if (length > 10) length = 10;

    for(j=0; j< length; j++)
    {
      bescm[j] = (char)0; // reset array
    }
    
    for(j=0; j < length; j++)
    {
      bescm[j] = instr.charAt(j);
    }
    
    for(j=0; j < length; j++)
    {
      // Characters outside 0x20 to 0x7E are kept unchanged.
      if(bescm[j] > 0x1F && bescm[j] < 0x7F) // if printable char
        bescm[j] = (char)(DESCM_TBL[(int)(bescm[j]-32)] +32);
    }
    
    // The output length equals the capped input length. Doubled backslashes are not collapsed
    // here.
    outstr = new String(bescm, 0, length);
    return outstr;
  }
}
