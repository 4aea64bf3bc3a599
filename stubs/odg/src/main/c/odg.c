/*
 * Stand-in for the native library "odg" that ImportTaskGuide loads (outside code of a Windows host
 * tool chain that can't be had). It answers ImportTaskGuide's five native calls from the simulated
 * IBM i folder of the com.ibm.as400.access stand-in: system property "ibmi.root", default the
 * folder "ibmi" in the working directory.
 *   hosts                                    the host names, one a line
 *   QSYS.LIB/LIB.LIB                         a library
 *   QSYS.LIB/LIB.LIB/NAME.FILE/RECORDS       a display file: its record formats, "T NAME" a line
 *                                            (T: R record, S subfile, X its control record, ...)
 *   QSYS.LIB/LIB.LIB/NAME.FILE/REC.odg       the layout of record REC (no DDS is converted here)
 * odgFileCreation copies the chosen records' layouts to C:/Hapicom/REC.odg, where ImportTaskGuide
 * reads them (on a system without drives, "C:" is a folder in the working directory).
 * Counts are returned; -1 is a failed call, -2 a list longer than the caller's array.
 */
#include <jni.h>
#include <dirent.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <ctype.h>
#include <sys/stat.h>
#include <unistd.h>

#define LINE 1024

/* The host folder, from the system property ibmi.root. */
static void hostRoot(JNIEnv *env, char *root, size_t size)
{
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, (*env)->NewStringUTF(env, "ibmi.root"));
    if (value != NULL) {
        const char *text = (*env)->GetStringUTFChars(env, value, NULL);
        snprintf(root, size, "%s", text);
        (*env)->ReleaseStringUTFChars(env, value, text);
    } else
        snprintf(root, size, "ibmi");
}

static void trim(char *text)
{
    size_t n = strlen(text);
    while (n > 0 && isspace((unsigned char) text[n - 1]))
        text[--n] = '\0';
    size_t start = strspn(text, " \t");
    memmove(text, text + start, strlen(text + start) + 1);
}

static int isDirectory(const char *path)
{
    struct stat st;
    return stat(path, &st) == 0 && S_ISDIR(st.st_mode);
}

static int compareNames(const void *a, const void *b)
{
    return strcasecmp(*(char * const *) a, *(char * const *) b);
}

/* Puts the names into the caller's array in sorted order; answers the count, or -2. */
static jint answer(JNIEnv *env, jobjectArray out, char **names, int count)
{
    qsort(names, count, sizeof(char *), compareNames);
    jint result = count > (*env)->GetArrayLength(env, out) ? -2 : count;
    for (int i = 0; i < count; i++) {
        if (result >= 0)
            (*env)->SetObjectArrayElement(env, out, i, (*env)->NewStringUTF(env, names[i]));
        free(names[i]);
    }
    free(names);
    return result;
}

/* Reads the non-empty lines of a file; answers their count, or -1 when it can't be read. */
static int readLines(const char *path, char ***lines)
{
    FILE *file = fopen(path, "r");
    if (file == NULL)
        return -1;
    char line[LINE];
    int count = 0;
    *lines = NULL;
    while (fgets(line, sizeof line, file) != NULL) {
        trim(line);
        if (line[0] == '\0')
            continue;
        *lines = realloc(*lines, (count + 1) * sizeof(char *));
        (*lines)[count++] = strdup(line);
    }
    fclose(file);
    return count;
}

/* Matches a library against *ALL, *LIBL, *USRLIBL (every library), a generic name AB* or a name. */
static int libraryMatches(const char *pattern, const char *library)
{
    if (pattern[0] == '*')
        return 1;
    size_t n = strlen(pattern);
    if (n > 0 && pattern[n - 1] == '*')
        return strncasecmp(pattern, library, n - 1) == 0;
    return strcasecmp(pattern, library) == 0;
}

/* Lists the entries of a folder that end in suffix and hold the file need (if any), suffix cut. */
static int listObjects(const char *folder, const char *suffix, const char *need, const char *pattern, char ***names)
{
    DIR *dir = opendir(folder);
    if (dir == NULL)
        return -1;
    struct dirent *entry;
    int count = 0;
    size_t s = strlen(suffix);
    *names = NULL;
    while ((entry = readdir(dir)) != NULL) {
        size_t n = strlen(entry->d_name);
        char path[LINE], name[LINE];
        if (n <= s || strcasecmp(entry->d_name + n - s, suffix) != 0)
            continue;
        snprintf(path, sizeof path, "%s/%s%s%s", folder, entry->d_name, need ? "/" : "", need ? need : "");
        if (!(need ? access(path, R_OK) == 0 : isDirectory(path)))
            continue;
        snprintf(name, sizeof name, "%.*s", (int) (n - s), entry->d_name);
        if (pattern != NULL && !libraryMatches(pattern, name))
            continue;
        *names = realloc(*names, (count + 1) * sizeof(char *));
        (*names)[count++] = strdup(name);
    }
    closedir(dir);
    return count;
}

JNIEXPORT jint JNICALL Java_com_ibm_as400ad_imports_ImportTaskGuide_getAS400List(JNIEnv *env, jclass cls, jobjectArray hostNames)
{
    char root[LINE], path[LINE], **hosts;
    hostRoot(env, root, sizeof root);
    snprintf(path, sizeof path, "%s/hosts", root);
    int count = readLines(path, &hosts);
    return count < 0 ? -1 : answer(env, hostNames, hosts, count);
}

JNIEXPORT jint JNICALL Java_com_ibm_as400ad_imports_ImportTaskGuide_getLibList(JNIEnv *env, jclass cls, jstring host, jstring libraryPattern, jobjectArray libraryNames)
{
    char root[LINE], path[LINE], **hosts, **libraries;
    hostRoot(env, root, sizeof root);
    snprintf(path, sizeof path, "%s/hosts", root);
    int count = readLines(path, &hosts), known = 0;
    const char *name = (*env)->GetStringUTFChars(env, host, NULL);
    for (int i = 0; i < count; i++) {
        known |= strcasecmp(hosts[i], name) == 0;
        free(hosts[i]);
    }
    if (count > 0)
        free(hosts);
    (*env)->ReleaseStringUTFChars(env, host, name);
    if (!known)
        return -1;
    const char *pattern = (*env)->GetStringUTFChars(env, libraryPattern, NULL);
    snprintf(path, sizeof path, "%s/QSYS.LIB", root);
    count = listObjects(path, ".LIB", NULL, pattern, &libraries);
    (*env)->ReleaseStringUTFChars(env, libraryPattern, pattern);
    return count < 0 ? -1 : answer(env, libraryNames, libraries, count);
}

JNIEXPORT jint JNICALL Java_com_ibm_as400ad_imports_ImportTaskGuide_getFileList(JNIEnv *env, jclass cls, jstring library, jobjectArray fileNames)
{
    char root[LINE], path[LINE], **files;
    hostRoot(env, root, sizeof root);
    const char *name = (*env)->GetStringUTFChars(env, library, NULL);
    snprintf(path, sizeof path, "%s/QSYS.LIB/%s.LIB", root, name);
    (*env)->ReleaseStringUTFChars(env, library, name);
    int count = listObjects(path, ".FILE", "RECORDS", NULL, &files);
    return count < 0 ? -1 : answer(env, fileNames, files, count);
}

/* ImportTaskGuide passes the display file first and its library second. */
JNIEXPORT jint JNICALL Java_com_ibm_as400ad_imports_ImportTaskGuide_getRecordList(JNIEnv *env, jclass cls, jstring displayFile, jstring library, jobjectArray recordInfo)
{
    char root[LINE], path[LINE], **records;
    hostRoot(env, root, sizeof root);
    const char *file = (*env)->GetStringUTFChars(env, displayFile, NULL);
    const char *lib = (*env)->GetStringUTFChars(env, library, NULL);
    snprintf(path, sizeof path, "%s/QSYS.LIB/%s.LIB/%s.FILE/RECORDS", root, lib, file);
    (*env)->ReleaseStringUTFChars(env, displayFile, file);
    (*env)->ReleaseStringUTFChars(env, library, lib);
    int count = readLines(path, &records);
    if (count < 0)
        return -1;
    /* the records keep the display file's order, which puts each control record after its subfile */
    jint result = count > (*env)->GetArrayLength(env, recordInfo) ? -2 : count;
    for (int i = 0; i < count; i++) {
        if (result >= 0)
            (*env)->SetObjectArrayElement(env, recordInfo, i, (*env)->NewStringUTF(env, records[i]));
        free(records[i]);
    }
    free(records);
    return result;
}

/*
 * recordString holds recordCount entries of 11 characters: the record name padded to 10, then its
 * type. A 'C' entry is the control record that goes with the subfile before it and gets the
 * subfile's name. Answers 0, or 2 when a record has no layout, 5 when a layout can't be written.
 */
JNIEXPORT jint JNICALL Java_com_ibm_as400ad_imports_ImportTaskGuide_odgFileCreation(JNIEnv *env, jclass cls, jstring library, jstring displayFile, jstring recordString, jint recordCount, jobjectArray odgFileNames)
{
    char root[LINE], folder[LINE], record[16], previous[16] = "";
    hostRoot(env, root, sizeof root);
    const char *lib = (*env)->GetStringUTFChars(env, library, NULL);
    const char *file = (*env)->GetStringUTFChars(env, displayFile, NULL);
    snprintf(folder, sizeof folder, "%s/QSYS.LIB/%s.LIB/%s.FILE", root, lib, file);
    (*env)->ReleaseStringUTFChars(env, library, lib);
    (*env)->ReleaseStringUTFChars(env, displayFile, file);
    mkdir("C:", 0777);
    mkdir("C:/Hapicom", 0777);
    const char *entries = (*env)->GetStringUTFChars(env, recordString, NULL);
    jint result = 0;
    for (int i = 0; i < recordCount && result == 0 && (size_t) (i * 11 + 11) <= strlen(entries); i++) {
        snprintf(record, sizeof record, "%.10s", entries + i * 11);
        trim(record);
        if (entries[i * 11 + 10] == 'C')
            snprintf(record, sizeof record, "%s", previous);
        else {
            char from[LINE], to[LINE], buffer[4096];
            snprintf(from, sizeof from, "%s/%s.odg", folder, record);
            snprintf(to, sizeof to, "C:/Hapicom/%s.odg", record);
            FILE *in = fopen(from, "rb");
            if (in == NULL) {
                result = 2;
                break;
            }
            FILE *out = fopen(to, "wb");
            size_t n;
            while (out != NULL && (n = fread(buffer, 1, sizeof buffer, in)) > 0)
                fwrite(buffer, 1, n, out);
            fclose(in);
            if (out == NULL || fclose(out) != 0)
                result = 5;
        }
        (*env)->SetObjectArrayElement(env, odgFileNames, i, (*env)->NewStringUTF(env, record));
        snprintf(previous, sizeof previous, "%s", record);
    }
    (*env)->ReleaseStringUTFChars(env, recordString, entries);
    return result;
}
