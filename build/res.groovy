// Build step (generate-sources): resources and R classes with Debian's aapt (v1, framework API 29).
// 1. Copies each library's res/ (from build/aar.groovy) to target/res-work/libs/, rewritten so aapt v1
//    takes it: <id> -> <item type="id">, <macro>s inlined, percent <dimen> -> fraction, android: attrs
//    in a styleable without format and each once, framework attrs newer than API 29 dropped, -v30+ dirs
//    skipped, @id/ -> @+id/ in layouts.
// 2. aapt package: the app's R (com.obtefen.spacexl, com.obtefen.desla) into target/generated-sources/r,
//    merged R.txt and resources.ap_ (with src/main/assets) into target/res-work/.
// 3. Each library package's R from its AAR R.txt with the merged ids (framework attrs keep their ids
//    from android-all; symbols only in skipped dirs get 0), as the Android Gradle plugin does.
// 4. com/android/tools/test_config.properties in target/test-classes for Robolectric.
// Steps 1-3 are skipped when their inputs did not change.
import java.security.MessageDigest

def base = project.basedir
def target = new File(project.build.directory)
def work = new File(target, 'res-work')
def rDir = new File(project.properties['r.dir'])
def fwApk = '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def assets = new File(base, 'src/main/assets')
def appPackages = ['com.obtefen.spacexl', 'com.obtefen.desla']
def script = new File(base, 'build/res.groovy')

def libs = new File(target, 'aars/list.txt').readLines().findAll { it.trim() }.collect { it.split(' ') }
    .findAll { it[0] != 'test' }.collect { new File(target, "aars/${it[1]}") }

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def text = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n" + text)
    text
}
def sha = { String s -> MessageDigest.getInstance('SHA-1').digest(s.bytes).encodeHex().toString() }
def treeSig = { File d ->
    def sb = new StringBuilder()
    if (d.exists()) d.eachFileRecurse(groovy.io.FileType.FILES) { sb << it.path << ' ' << it.length() << ' ' << it.lastModified() << '\n' }
    sb.toString()
}

// ---------- 1. sanitized library resources ----------
def libSig = sha(script.text + libs*.path.join('\n') + libs.collect { new File(it, '.stamp').text }.join('\n'))
def libStamp = new File(work, 'libs.stamp')
if (!libStamp.exists() || libStamp.text != libSig) {
    new File(work, 'libs').deleteDir()
    def fw = run(['aapt', 'dump', 'resources', fwApk]).readLines()
        .findResults { (it =~ /spec resource 0x\w+ android:attr\/(\w+):/).with { m -> m.find() ? m.group(1) : null } } as Set
    def newAttr = { String n -> !fw.contains(n) }
    def skipDir = { String d -> (d =~ /-v(\d+)$/).with { m -> m.find() && m.group(1).toInteger() >= 30 } }
    def valueFiles = { File res ->
        res.listFiles()?.findAll { it.directory && it.name.startsWith('values') && !skipDir(it.name) }
            ?.collectMany { (it.listFiles() as List).findAll { f -> f.name.endsWith('.xml') } } ?: []
    }
    // macros of all libraries (name -> value), and the percent dimens that become fractions
    def macros = [:], fractions = [] as Set
    def percent = /<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*<\/dimen>/
    libs.each { lib ->
        valueFiles(new File(lib, 'res')).each { f ->
            def t = f.text
            (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
            (t =~ percent).each { m -> fractions << m[1] }
        }
    }
    def inline
    inline = { String s ->
        s = s.contains('@macro/') ? s.replaceAll(/@macro\/([\w.]+)/) { all, n -> macros.containsKey(n) ? inline(macros[n]) : all } : s
        s.contains('@dimen/') ? s.replaceAll(/@dimen\/([\w.]+)/) { all, n -> n in fractions ? "@fraction/$n" : all } : s
    }
    libs.each { lib ->
        def res = new File(lib, 'res')
        if (!res.directory) return
        def outRes = new File(work, "libs/${lib.name}")
        res.eachDir { d ->
            if (skipDir(d.name)) return
            def od = new File(outRes, d.name)
            od.mkdirs()
            d.eachFile { f ->
                def of = new File(od, f.name)
                if (!f.name.endsWith('.xml')) { of.bytes = f.bytes; return }
                def t = f.text
                if (d.name.startsWith('values')) {
                    t = t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
                    t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    t = t.replaceAll(/<id\s+name="([^"]+)"\s*>([^<]*)<\/id>/, '<item type="id" name="$1">$2</item>')
                    t = t.replaceAll(percent, '<item name="$1" type="fraction">$2</item>')
                    t = t.replaceAll(/(?s)<item\s[^>]*?\bname="android:(\w+)"[^>]*?(\/>|>.*?<\/item>)/) { all, n, rest -> newAttr(n) ? '' : all }
                    t = t.replaceAll(/<attr\s[^>]*?\bname="android:(\w+)"[^>]*?(\/>|>\s*<\/attr>)/) { all, n, rest -> newAttr(n) ? '' : all }
                    t = t.replaceAll(/(?s)<declare-styleable\b.*?<\/declare-styleable>/) { String ds ->
                        def seen = [] as Set
                        ds.replaceAll(/<attr\s[^>]*?\bname="(android:\w+)"[^>]*?(\/>|>\s*<\/attr>)/) { all, n, rest ->
                            seen.add(n) ? "<attr name=\"$n\"/>" : '' }
                    }
                } else {
                    t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, n -> newAttr(n) ? '' : all }
                    if (d.name.startsWith('layout')) t = t.replace('"@id/', '"@+id/')
                }
                of.text = inline(t)
            }
        }
    }
    new File(work, 'libs.stamp').text = libSig
}

// ---------- 2. aapt ----------
def apk = new File(work, 'resources.ap_')
def mergedTxt = new File(work, 'R.txt')
def libResDirs = libs.collect { new File(work, "libs/${it.name}") }.findAll { it.directory }
def aaptSig = sha(libSig + treeSig(appRes) + treeSig(assets) + manifest.text + script.text)
def aaptStamp = new File(work, 'aapt.stamp')
if (!aaptStamp.exists() || aaptStamp.text != aaptSig || !apk.exists()) {
    rDir.deleteDir()
    rDir.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', fwApk, '-S', appRes]
    libResDirs.each { cmd += ['-S', it] }
    if (assets.directory) cmd += ['-A', assets]
    cmd += ['--extra-packages', appPackages.drop(1).join(':'), '-J', rDir, '--output-text-symbols', work, '-F', apk]
    run(cmd)

    // Drop aapt's javadoc (it makes each app R 3 MB), and, as the code names R.id as R.ViewId in
    // places, give the app's R classes that alias.
    appPackages.each { p ->
        def f = new File(rDir, p.replace('.', '/') + '/R.java')
        def t = f.text.replaceAll(/(?s)\/\*.*?\*\/\s*/, '')
        def m = t =~ /(?s)public static final class id \{.*?\}/
        f.text = m.find() ? t.replace(m.group(0), m.group(0) + '\n    ' + m.group(0).replace('class id ', 'class ViewId ')) : t
    }

    // ---------- 3. library R classes ----------
    def merged = [:]
    mergedTxt.eachLine { l ->
        def p = l.split(' ', 4)
        if (p[0] == 'int' && p[1] != 'styleable') merged["${p[1]}/${p[2]}"] = p[3]
    }
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }.file
    def fwIds = [:]
    def cl = new URLClassLoader([androidAll.toURI().toURL()] as URL[], (ClassLoader) null)
    cl.loadClass('android.R$attr').declaredFields.each { fwIds[it.name] = it.getInt(null) }
    cl.close()
    def hex = { int v -> String.format('0x%08x', v) }

    def byPkg = [:]  // package -> [type -> [name -> line]]
    libs.each { lib ->
        def txt = new File(lib, 'R.txt')
        def man = new File(lib, 'AndroidManifest.xml')
        if (!txt.exists() || txt.length() == 0 || !man.exists()) return
        def pkg = (man.text =~ /package="([^"]+)"/).with { it.find() ? it.group(1) : null }
        if (!pkg || pkg in appPackages) return
        def types = byPkg.computeIfAbsent(pkg) { new TreeMap() }
        def lines = txt.readLines()
        for (int i = 0; i < lines.size(); i++) {
            def p = lines[i].split(' ', 4)
            if (p.length < 4) continue
            def type = p[1], name = p[2]
            def fields = types.computeIfAbsent(type) { new TreeMap() }
            if (p[0] == 'int[]') {
                def attrs = []
                while (i + 1 < lines.size() && lines[i + 1].startsWith("int styleable ${name}_")) {
                    attrs << lines[++i].split(' ')[2].substring(name.length() + 1)
                }
                def ids = attrs.collect { a ->
                    def id = a.startsWith('android_') ? fwIds[a.substring(8)] : merged["attr/$a"]?.with { Integer.decode(it) }
                    [a, id ?: 0]
                }.sort { x, y -> Integer.compareUnsigned(x[1], y[1]) }
                fields[name] = "public static final int[] ${name} = { ${ids.collect { hex(it[1]) }.join(', ')} };"
                ids.eachWithIndex { x, k -> fields["${name}_${x[0]}"] = "public static final int ${name}_${x[0]} = $k;" }
            } else if (type != 'styleable') {
                def v = merged["$type/$name"] ?: (type == 'dimen' ? merged["fraction/$name"] : null) ?: '0'
                fields[name] = "public static final int ${name} = ${v};"
            }
        }
    }
    byPkg.each { pkg, types ->
        def f = new File(rDir, pkg.replace('.', '/') + '/R.java')
        f.parentFile.mkdirs()
        f.withWriter { w ->
            w << "package ${pkg};\n\npublic final class R {\n"
            types.each { type, fields ->
                w << "  public static final class ${type} {\n"
                fields.values().each { w << '    ' << it << '\n' }
                w << '  }\n'
            }
            w << '}\n'
        }
    }
    aaptStamp.text = aaptSig
}

// ---------- 4. Robolectric's test config ----------
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\n" +
    "android_custom_package=com.obtefen.spacexl\n"
