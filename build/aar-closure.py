import sys, re, urllib.request, xml.etree.ElementTree as ET, functools
C="https://repo.maven.apache.org/maven2"
NS={'m':'http://maven.apache.org/POM/4.0.0'}
@functools.lru_cache(None)
def get(url):
    try: return urllib.request.urlopen(url, timeout=30).read()
    except Exception: return None
def pom(g,a,v):
    b=get(f"{C}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.pom")
    if b is None: return None
    b=re.sub(rb'xmlns="[^"]+"',b'',b,count=1)
    return ET.fromstring(b)
def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.-]',v)]
@functools.lru_cache(None)
def typ(g,a,v):
    p=pom(g,a,v)
    pk=p.findtext('packaging') if p is not None else None
    if pk in ('aar','jar','bundle'): return 'aar' if pk=='aar' else 'jar'
    if get(f"{C}/{g.replace('.','/')}/{a}/{v}/{a}-{v}.aar") is not None: return 'aar'
    return 'jar'
def props(p):
    d={}
    pr=p.find('properties')
    if pr is not None:
        for e in pr: d[e.tag]=(e.text or '').strip()
    d['project.version']=p.findtext('version') or (p.findtext('parent/version'))
    return d
def deps(g,a,v):
    p=pom(g,a,v)
    if p is None: print("MISSING",g,a,v,file=sys.stderr); return []
    pr=props(p); out=[]
    for d in p.findall('dependencies/dependency'):
        sc=d.findtext('scope') or 'compile'
        if sc not in ('compile','runtime'): continue
        if (d.findtext('optional') or '')=='true': continue
        dv=d.findtext('version') or ''
        dv=re.sub(r'\$\{([^}]+)\}',lambda m:pr.get(m.group(1),m.group(0)),dv)
        dv=dv.strip('[]').split(',')[0]
        if not dv: continue
        out.append((d.findtext('groupId'),d.findtext('artifactId'),dv))
    return out
pinned={}
roots=[l.split(':') for l in sys.stdin.read().split() if l]
for g,a,v in roots: pinned[(g,a)]=v
best={}
todo=[(g,a,v) for g,a,v in roots]
seen=set()
while todo:
    g,a,v=todo.pop()
    if (g,a,v) in seen: continue
    seen.add((g,a,v))
    k=(g,a)
    if k in pinned: v=pinned[k]
    if k in best and vkey(best[k])>=vkey(v) and (g,a,best[k]) in seen and best[k]!=v: continue
    if k not in best or vkey(v)>vkey(best[k]) or k in pinned: best[k]=v
    for d in deps(g,a,v): todo.append(d)
for (g,a),v in sorted(best.items()):
    print(f"{g}:{a}:{v}:{typ(g,a,v)}")
