// Build step (initialize): Maven gives type "aar" no classpath role. Unpack each AAR's classes.jar,
// libs/*.jar, res/, AndroidManifest.xml and R.txt under target/aars/<group.artifact>/, then point the
// artifact at its classes.jar (and add libs/*.jar) so kotlinc, javac and Surefire see the classes.
// Writes target/aars/list.txt (scope and dir of each AAR, in dependency order) for build/res.groovy.
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def out = new File(project.build.directory, 'aars')
out.mkdirs()
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'
handler.language = 'java'
handler.addedToClasspath = true
def jarHandler = new DefaultArtifactHandler('jar')
jarHandler.addedToClasspath = true
jarHandler.language = 'java'

def wanted = { String n ->
    n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/') ||
        (n.startsWith('libs/') && n.endsWith('.jar'))
}
def extra = []
def list = new StringBuilder()
project.artifacts.each { a ->
    if (a.type != 'aar') return
    File aar = a.file
    def dir = new File(out, "${a.groupId}.${a.artifactId}")
    def stamp = new File(dir, '.stamp')
    if (!stamp.exists() || stamp.text != aar.path) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                if (e.directory || !wanted(e.name)) return
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                z.getInputStream(e).withCloseable { i -> f.withOutputStream { o -> o << i } }
            }
        }
        def classes = new File(dir, 'classes.jar')
        if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
        stamp.text = aar.path
    }
    a.artifactHandler = handler
    a.file = new File(dir, 'classes.jar')
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { j ->
        def x = new DefaultArtifact(a.groupId, "${a.artifactId}-libs-${j.name - '.jar'}", a.version, a.scope, 'jar', null, jarHandler)
        x.file = j
        extra << x
    }
    list << a.scope << ' ' << dir.name << '\n'
}
if (extra) {
    def all = new LinkedHashSet(project.artifacts)
    all.addAll(extra)
    project.resolvedArtifacts = all  // what later mojos filter their artifacts from
    project.artifacts = all
}
new File(out, 'list.txt').text = list.toString()
