#!/usr/bin/env python3
"""What the Android toolchain generates from src/main/res/layout, for the Maven build:
- per layout a ViewBinding class (activity_foo_bar.xml -> ActivityFooBarBinding), written into each package the
  code uses bindings from, less a package that already holds a source file of that name;
- for each layout the code imports as kotlinx.android.synthetic.main.<layout>.*, a Kotlin file in that package
  with the view properties kotlin-android-extensions would give (no Kotlin usable from Maven runs that plugin).
A view whose class is not in the build (an own class left out by build-excludes.txt, a library no stand-in holds
yet) is typed View, so that the bindings compile whatever the build holds.
Called by the build (pom.xml, generate-sources, after the sources are copied and the AAR classes merged):
viewbindings.py BASEDIR TARGETDIR; writes TARGETDIR/generated-sources/bindings"""
import glob, os, re, shutil, sys
import xml.etree.ElementTree as ET

PACKAGES = ['tw.com.fenrilor.databinding', 'unnamed']
ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'
VIEW_PACKAGES = {'View': 'android.view', 'ViewGroup': 'android.view', 'ViewStub': 'android.view',
                 'TextureView': 'android.view', 'SurfaceView': 'android.view', 'WebView': 'android.webkit'}
KEYWORDS = set('abstract assert boolean break byte case catch char class const continue default do double else enum '
               'extends final finally float for goto if implements import instanceof int interface long native new '
               'package private protected public return short static strictfp super switch synchronized this throw '
               'throws transient try void volatile while true false null'.split())

base, target = sys.argv[1], sys.argv[2]
out = os.path.join(target, 'generated-sources/bindings')
layout_dir = os.path.join(base, 'src/main/res/layout')
layouts = {os.path.basename(f)[:-4]: ET.parse(f).getroot() for f in sorted(glob.glob(layout_dir + '/*.xml'))}


def declared(*dirs):
    """The full names of the classes the build's own sources declare."""
    names = set()
    for f in (f for d in dirs for f in glob.glob(d + '/**/*.*', recursive=True) if f.endswith(('.java', '.kt'))):
        text = open(f, encoding='utf-8', errors='replace').read()
        package = re.search(r'^package\s+([\w.]+)', text, re.M)
        prefix = package.group(1) + '.' if package else ''
        names |= {prefix + n for n in re.findall(r'\b(?:class|interface|object)\s+(\w+)', text)}
    return names


in_build = declared(os.path.join(target, 'generated-sources/app'), os.path.join(base, 'stubs/java'))


def class_name(tag):
    name = tag if '.' in tag else VIEW_PACKAGES.get(tag, 'android.widget') + '.' + tag
    if name.startswith('android.') or name in in_build or \
            os.path.exists(os.path.join(target, 'classes', name.replace('.', '/') + '.class')):
        return name
    return 'android.view.View'


def binding_name(layout):
    return ''.join(p[:1].upper() + p[1:] for p in layout.split('_') if p) + 'Binding'


def field_name(view_id):
    name = ''.join(p[:1].upper() + p[1:] for p in re.split(r'[_.]', view_id) if p)
    name = name[:1].lower() + name[1:]
    return name + '_' if name in KEYWORDS else name


def view_id(el):
    m = re.fullmatch(r'@\+?(android:)?id/([\w.]+)', el.get(ANDROID + 'id', ''))
    return m and (('android.R.id.' if m.group(1) else 'R.id.') + m.group(2).replace('.', '_'), m.group(2))


def view_type(el):
    """The class an element stands for: its own, a <view class=>'s, or an <include>'s layout root's."""
    if el.get(TOOLS + 'viewBindingType'):
        return class_name(el.get(TOOLS + 'viewBindingType'))
    if el.tag == 'include':
        root = layouts.get(included(el))
        return 'android.view.View' if root is None or root.tag == 'merge' else view_type(root)
    if el.tag == 'view':
        return class_name(el.get('class'))
    if el.tag in ('fragment', 'merge'):
        return 'android.view.View'
    return class_name(el.tag)


def included(el):
    return el.get('layout', '').rpartition('/')[2]


def views(root, into_includes=False):
    """(element, (R ref, id name)) of each view with an id, the root first, in document order."""
    found = []
    for el in root.iter():
        ident = view_id(el)
        if ident and el.tag not in ('requestFocus', 'tag'):
            found.append((el, ident))
        if into_includes and el.tag == 'include' and included(el) in layouts:
            found += views(layouts[included(el)], True)
    return found


def binding(layout, root, package):
    name, merge = binding_name(layout), root.tag == 'merge'
    root_type = view_type(root)
    fields = []  # (field, type, lookup lines, value)
    for el, (ref, ident) in views(root):
        field = field_name(ident)
        if field in (f[0] for f in fields):
            continue
        local = field + '_' if field in ('rootView', 'id') else field
        inc = layouts.get(included(el)) if el.tag == 'include' else None  # an included layout is bound by its binding
        ftype = view_type(el) if inc is None else binding_name(included(el))
        if el is root:
            fields.append((field, ftype, [], '(%s) rootView' % ftype))
        elif inc is not None and inc.tag == 'merge':
            fields.append((field, ftype, [], '%s.bind(rootView)' % ftype))
        else:
            lines = ['      id = %s;' % ref,
                     '      %s %s = ViewBindings.findChildViewById(rootView, id);'
                     % (ftype if inc is None else 'View', local),
                     '      if (%s == null) {' % local, '        break missingId;', '      }']
            value = local if inc is None else '%s.bind(%s)' % (ftype, local)
            fields.append((field, ftype, lines, value))
    root_field = 'rootView_' if 'rootView' in (f[0] for f in fields) else 'rootView'
    o = ['// Generated by build-tools/viewbindings.py from res/layout/%s.xml' % layout, 'package %s;' % package, '',
         'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
         'import androidx.annotation.NonNull;', 'import androidx.annotation.Nullable;',
         'import androidx.viewbinding.ViewBinding;', 'import androidx.viewbinding.ViewBindings;',
         'import tw.com.fenrilor.R;', '',
         'public final class %s implements ViewBinding {' % name,
         '  @NonNull', '  private final %s %s;' % (root_type, root_field), '']
    for field, ftype, _, _ in fields:
        o += ['  @NonNull', '  public final %s %s;' % (ftype, field), '']
    params = ['@NonNull %s %s' % (root_type, root_field)] + ['@NonNull %s %s' % (t, f) for f, t, _, _ in fields]
    o += ['  public %s(%s) {' % (name, ', '.join(params))]
    o += ['    this.%s = %s;' % (f, f) for f in [root_field] + [f[0] for f in fields]]
    o += ['  }', '', '  @Override', '  @NonNull', '  public %s getRoot() {' % root_type,
          '    return %s;' % root_field, '  }', '']
    if merge:
        o += ['  @NonNull',
              '  public static %s inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {' % name,
              '    if (parent == null) {', '      throw new NullPointerException("parent");', '    }',
              '    inflater.inflate(R.layout.%s, parent);' % layout, '    return bind(parent);', '  }', '']
    else:
        o += ['  @NonNull', '  public static %s inflate(@NonNull LayoutInflater inflater) {' % name,
              '    return inflate(inflater, null, false);', '  }', '', '  @NonNull',
              '  public static %s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,' % name,
              '      boolean attachToParent) {',
              '    View root = inflater.inflate(R.layout.%s, parent, false);' % layout,
              '    if (attachToParent) {', '      parent.addView(root);', '    }', '    return bind(root);', '  }', '']
    values = ['(%s) rootView' % root_type] + [f[3] for f in fields]
    o += ['  @NonNull', '  public static %s bind(@NonNull View rootView) {' % name]
    if any(f[2] for f in fields):
        o += ['    // the id of each view in turn, so that a missing one is named', '    int id;', '    missingId: {']
        o += [line for f in fields for line in f[2]]
        o += ['      return new %s(%s);' % (name, ', '.join(values)), '    }',
              '    String missingId = rootView.getResources().getResourceName(id);',
              '    throw new NullPointerException("Missing required view with ID: ".concat(missingId));', '  }', '}']
    else:
        o += ['    if (rootView == null) {', '      throw new NullPointerException("rootView");', '    }',
              '    return new %s(%s);' % (name, ', '.join(values)), '  }', '}']
    return '\n'.join(o) + '\n'


def synthetic(layout, root):
    o = ['// Generated by build-tools/viewbindings.py from res/layout/%s.xml: the view properties' % layout,
         '// kotlin-android-extensions gives for `import kotlinx.android.synthetic.main.%s.*`' % layout,
         'package kotlinx.android.synthetic.main.%s' % layout, '', 'import android.app.Activity',
         'import androidx.fragment.app.Fragment', 'import tw.com.fenrilor.R', '']
    seen = set()
    for el, (ref, ident) in views(root, True):
        if ident not in seen and not ref.startswith('android.'):
            seen.add(ident)
            t = view_type(el)
            o += ['val Activity.%s: %s get() = findViewById(%s)' % (ident, t, ref),
                  'val Fragment.%s: %s get() = requireView().findViewById(%s)' % (ident, t, ref)]
    return '\n'.join(o) + '\n'


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


shutil.rmtree(out, ignore_errors=True)
src = os.path.join(base, 'src/main/java')
built = os.path.join(target, 'generated-sources/app')  # the sources the build compiles (less build-excludes.txt)
for layout, root in layouts.items():
    if root.get(TOOLS + 'viewBindingIgnore') == 'true':
        continue
    for package in PACKAGES:
        d = os.path.join(built, package.replace('.', '/'), binding_name(layout))
        if not (os.path.exists(d + '.java') or os.path.exists(d + '.kt')):
            write(os.path.join(out, package.replace('.', '/'), binding_name(layout) + '.java'),
                  binding(layout, root, package))
imports = set()
for f in glob.glob(src + '/**/*.kt', recursive=True):
    imports |= set(re.findall(r'^import kotlinx\.android\.synthetic\.main\.(\w+)\.\*', open(f, encoding='utf-8').read(), re.M))
for layout in sorted(imports):
    if layout not in layouts:
        print('viewbindings.py: no layout %s.xml for kotlinx.android.synthetic.main.%s' % (layout, layout), file=sys.stderr)
        continue
    write(os.path.join(out, 'kotlinx/android/synthetic/main', layout, layout + '.kt'), synthetic(layout, layouts[layout]))
