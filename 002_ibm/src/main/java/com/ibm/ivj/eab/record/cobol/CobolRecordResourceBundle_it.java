/*
 * Holds the Italian messages for error codes IVJC0200E to IVJC0249E, keyed exactly as the French
 * bundle is, so a code looked up under an Italian locale resolves to the text here.
 * ResourceBundle.getBundle selects this class by its _it suffix, and ListResourceBundle pulls the
 * pairs from getContents into a map on first use. getString then answers from that map and defers
 * any missing key to a parent bundle.
 */
package com.ibm.ivj.eab.record.cobol;

import java.io.Serializable;
import java.util.ListResourceBundle;

/**
 * The _it suffix ties this class to Italian locales. Renaming the class or moving it to another
 * package breaks that link, and Italian users get fallback text.
 */
public class CobolRecordResourceBundle_it extends ListResourceBundle implements Serializable 
{
	/**
	 * Static and marked NON-NLS, so translation tooling skips it. Because it is static, it is
	 * never written out when an instance is serialized.
	 */
	private static String	copyrights = "(c) Copyright Sample Software Co. 1997, 1998."; //$NON-NLS-1$

	/**
	 * Constant
	 */
	static final long serialVersionUID = -6246267107896425774L;

	/**
	 * Fifty {key, message} rows, with unique keys in code order. The order does not affect lookup,
	 * since the rows are put into a map. Under java.text.MessageFormat, {0} and, in IVJC0216E, {1}
	 * are argument slots, and '' stands for one apostrophe, so ''R'' deve seguire ''C'' prints 'R'
	 * and 'C'.
	 */
	static final Object[][] contents = 
	{
		{"IVJC0200E","IVJC0200E: Errore allineamento dati. Possibile non corrispondenza tra programma CICS importato e richiamato."},
		{"IVJC0201E","IVJC0201E: Stringa PIC troppo lunga. La lunghezza supera 30."},
		{"IVJC0202E","IVJC0202E: La seguente stringa PIC \u00e8 troppo lunga: {0}"},
		{"IVJC0203E","IVJC0203E: La seguente stringa PIC non \u00e8 valida {0}, sono consentite solo le cifre racchiuse tra parentesi: "},
		{"IVJC0204E","IVJC0204E: La seguente stringa PIC non \u00e8 valida {0}, \u00e8 consentita solo una ricorrenza di [.SVE]"},
		{"IVJC0205E","IVJC0205E: La seguente stringa PIC non \u00e8 valida {0}, sono consentite solo le cifre racchiuse tra parentesi: "},
		{"IVJC0206E","IVJC0206E: La seguente stringa PIC non \u00e8 valida {0}, ''R'' deve seguire ''C'': "},
		{"IVJC0207E","IVJC0207E: La seguente stringa PIC non \u00e8 valida {0}, nella stringa \u00e8 consentita solo una D: "},
		{"IVJC0208E","IVJC0208E: La seguente stringa PIC non \u00e8 valida {0} previsto ''B'' che segue ''D'': "},
		{"IVJC0209E","IVJC0209E: La seguente stringa PIC contiene un carattere non valido: {0}"},
		{"IVJC0210E","IVJC0210E: Numero PIC non valido, non pu\u00f2 superare 18 cifre o riempimenti"},
		{"IVJC0211E","IVJC0211E: Stringa PIC non valida, la lunghezza non pu\u00f2 eccedere {0} caratteri."},
		{"IVJC0212E","IVJC0212E: Stringa PIC non valida."},
		{"IVJC0213E","IVJC0213E: Il valore argomento {0} \u00e8 troppo grande per questo tipo COBOL."},
		{"IVJC0214E","IVJC0214E: Errore nella conversione del floating point java {0} nel formato NTS."},
		{"IVJC0215E","IVJC0215E: Non \u00e8 possibile convertire un numero negativo in un tipo cobol non convalidato"},
       	{"IVJC0216E","IVJC0216E: La seguente stringa Java {0} non pu\u00f2 essere convertita nella stringa PIC COBOL {1}."},
       	{"IVJC0217E","IVJC0217E: Errore durante la conversione della codepage, la codepage {0} non \u00e8 supportata."},
       	{"IVJC0218E","IVJC0218E: Errore durante la conversione codepage - errore I/E. "},
		{"IVJC0219E","IVJC0219E: Stringa di immissione non valida, i caratteri a singolo byte non possono essere passati nei dati solo DBCS."},
		{"IVJC0220E","IVJC0220E: Valore compilatore non valido {0}."},
		{"IVJC0221E","IVJC0221E: Valore macchina {0} non valido."},
		{"IVJC0222E","IVJC0222E: Valore endian remoto {0} non valido."},
		{"IVJC0223E","IVJC0223E: Valore endian int remoto {0} non valido."},
		{"IVJC0224E","IVJC0224E: Valore codepage {0} non valido."},
		{"IVJC0225E","IVJC0225E: Impossibile convertire da java big decimal ad un tipo COBOL"},
		{"IVJC0226E","IVJC0226E: Argomento Java BigDecimal {0} \u00e8 troppo grande per questo tipo COBOL."},
		{"IVJC0227E","IVJC0227E: Impossibile convertire da tipo COBOL a java big decimal"},
		{"IVJC0228E","IVJC0228E: Impossibile convertire da oggetto java a tipo COBOL"},
		{"IVJC0229E","IVJC0229E: Impossibile convertire da tipo COBOL a oggetto java"},
		{"IVJC0230E","IVJC0230E: Impossibile convertire da byte java a tipo COBOL"},
		{"IVJC0231E","IVJC0231E: Impossibile convertire da tipo COBOL a byte java"},
		{"IVJC0232E","IVJC0232E: Impossibile convertire da char java a tipo COBOL"},
		{"IVJC0233E","IVJC0233E: Impossibile convertire da tipo COBOL a char java"},
		{"IVJC0234E","IVJC0234E: Impossibile convertire da java double a tipo COBOL"},
		{"IVJC0235E","IVJC0235E: Impossibile convertire da tipo COBOL a java double"},
		{"IVJC0236E","IVJC0236E: Impossibile convertire da floating point java a tipo COBOL"},
		{"IVJC0237E","IVJC0237E: Impossibile convertire da tipo COBOL a floating point java"},
		{"IVJC0238E","IVJC0238E: Impossibile convertire da int java a tipo COBOL"},
		{"IVJC0239E","IVJC0239E: Impossibile convertire da tipo COBOL a int java"},
		{"IVJC0240E","IVJC0240E: Impossibile convertire da long java a tipo COBOL"},
		{"IVJC0241E","IVJC0241E: Impossibile convertire da tipo COBOL a long java"},
		{"IVJC0242E","IVJC0242E: Impossibile convertire da short java a tipo COBOL"},
		{"IVJC0243E","IVJC0243E: Impossibile convertire da tipo COBOL a short java"},
		{"IVJC0244E","IVJC0244E: Valore formato floating point non valido."},
		{"IVJC0245E","IVJC0245E: Stringa PICTURE non valida per questo augmentor."},
		{"IVJC0246E","IVJC0246E: La clausola PICTURE non pu\u00f2 essere impostata per questo augmentor."},
		{"IVJC0247E","IVJC0247E: La stringa PIC non \u00e8 valida per questo augmentor SIGN."},
		{"IVJC0248E","IVJC0248E: I dati DBCS restituiti non sono in uno stato valido e non possono essere convertiti in UNICODE."},
		{"IVJC0249E","IVJC0249E: Il numero massimo di caratteri per questo tipo COBOL \u00e8 {0}."}
	};

/**
 * ListResourceBundle calls this lazily, once per bundle instance, when the first key is requested,
 * so the rows must be complete before then.
 */
public Object[][] getContents() {
	// Hands back the static array directly, so the content is fixed by the initializer above.
	return contents;
} 
}
